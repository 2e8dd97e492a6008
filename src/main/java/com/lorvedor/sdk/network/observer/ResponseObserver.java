/*
 * Pairs with unwrap: it receives unwrapped data and tells server failures from other errors by
 * whether the error is an ApiException. E names the type of the failure data. The cast to it is
 * unchecked, so E must match what the failed envelope carried, or using that data as E throws
 * ClassCastException.
 */
package com.lorvedor.sdk.network.observer;

import com.lorvedor.sdk.network.loading.IEvLoadingView;
import com.lorvedor.sdk.network.response.ApiException;
import com.lorvedor.sdk.network.response.FailResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of unwrapped data (see {@code ResponseTransformers.unwrap()}): data goes to
 * onSuccess, a server failure to onFail, anything else (network, parsing) to onOtherError;
 * onFinish follows either end. The loading view, if any, shows on subscribe and hides in
 * onFinish. Callbacks run on the thread the stream delivers on.
 */
public abstract class ResponseObserver<T, E> implements Observer<T> {
    private final IEvLoadingView loadingView;

    public ResponseObserver() {
        this(null);
    }

    public ResponseObserver(IEvLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        // A success with null data never reaches this method, because unwrap emits nothing for it.
        onSuccess(t);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onFail((FailResponse<E>) ((ApiException) e).getFailResponse());
        } else {
            onOtherError(e);
        }
        // Runs after onFail or onOtherError, so the loading view hides on every error as well as
        // on completion.
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public abstract void onSuccess(T t);

    public void onFail(FailResponse<E> failResponse) {
    }

    public void onOtherError(Throwable e) {
    }

    public void onFinish() {
        if (loadingView != null) {
            loadingView.dismissLoading();
        }
    }
}
