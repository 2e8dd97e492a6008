/*
 * Takes envelopes as Retrofit returns them, without unwrap. A server failure therefore arrives
 * through onNext, and the stream still ends in onComplete, while onError carries only errors the
 * stream itself raises. Each envelope is dispatched as it arrives, so a stream of several runs
 * onResponse plus onSuccess or onFail once per envelope. The Disposable passed to onSubscribe is
 * not kept, so a subclass that needs to cancel must store it itself.
 */
package com.lorvedor.sdk.network.observer;

import com.lorvedor.sdk.network.loading.IEvLoadingView;
import com.lorvedor.sdk.network.response.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of whole reply envelopes. Every reply first goes to onResponse; a successful one
 * then to onSuccess (whose default passes the data on to onResult), a failed one to onFail
 * (default: onFailResponse, then onFailure). A request that gets no reply goes to onOtherError
 * (default: onException). onFinish follows either end and hides the loading view shown on
 * subscribe. Callers override whichever of these names they use; overriding onError or
 * onSubscribe replaces the dispatch of that step.
 */
public abstract class ListResponseObserver<T> implements Observer<BaseResponse<T>> {
    private final IEvLoadingView loadingView;

    public ListResponseObserver() {
        this(null);
    }

    public ListResponseObserver(IEvLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        onResponse(response);
        // A null envelope or one whose code is not "0" counts as failed, so onFail and its
        // defaults may receive null.
        if (response != null && response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            onFail(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        // onFinish runs only after a terminal event, never after onNext, so the loading view stays
        // up until the stream ends.
        onOtherError(e);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onResponse(BaseResponse<T> response) {
    }

    public void onSuccess(T data) {
        onResult(data);
    }

    public void onResult(T data) {
    }

    public void onFail(BaseResponse<T> response) {
        onFailResponse(response);
    }

    public void onFailResponse(BaseResponse<T> response) {
        onFailure(response);
    }

    public void onFailure(BaseResponse<T> response) {
    }

    public void onOtherError(Throwable e) {
        onException(e);
    }

    public void onException(Throwable e) {
    }

    public void onFinish() {
        if (loadingView != null) {
            loadingView.dismissLoading();
        }
    }
}
