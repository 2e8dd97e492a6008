/*
 * ResponseObserver and ListResponseObserver call showLoading in onSubscribe and dismissLoading in
 * onFinish.
 */
package com.lorvedor.sdk.network.loading;

/**
 * A loading indicator the response observers show while a request runs.
 */
public interface IEvLoadingView {
    void showLoading();

    void dismissLoading();
}
