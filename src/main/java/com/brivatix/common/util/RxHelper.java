/*
 * Applies the network library's ioMain transformer to a stream and returns the composed stream;
 * the work starts only when it is subscribed.
 */
package com.brivatix.common.util;

import com.lorvedor.sdk.network.ResponseTransformers;

import io.reactivex.Observable;

/** Puts a request stream on the io pool and delivers it on the main thread. */
public class RxHelper {
    public static <T> Observable<T> wrap(Observable<T> observable) {
        return observable.compose(ResponseTransformers.ioMain());
    }
}
