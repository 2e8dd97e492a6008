/*
 * Provides two ObservableTransformer factories for compose(). unwrap turns a stream of reply
 * envelopes into their data. ioMain subscribes on the io scheduler and delivers on the main
 * thread.
 */
package com.lorvedor.sdk.network;

import com.lorvedor.sdk.network.response.ApiException;
import com.lorvedor.sdk.network.response.BaseResponse;
import com.lorvedor.sdk.network.response.FailResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers the repositories use on Retrofit streams.
 */
public final class ResponseTransformers {
    private ResponseTransformers() {
    }

    /**
     * Envelope to data, for {@code ResponseObserver}: success emits the data (a success with no
     * data just completes), failure errors with an {@link ApiException} holding the code/message.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, T> unwrap() {
        return upstream -> upstream.flatMap(response -> {
            if (response.isSuccess()) {
                // Rx streams cannot carry null, so a success without data yields an empty
                // Observable; the observer gets onComplete without onNext, so ResponseObserver
                // runs only onFinish.
                return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
            }
            // The error ends the stream, so no later envelopes are delivered after a failed one.
            return Observable.error(new ApiException(
                    new FailResponse<>(response.getCode(), response.getMessage(), response.getData())));
        });
    }

    /** Runs the request on the io pool and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> ioMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
