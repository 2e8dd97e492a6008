/*
 * Wraps RxJava scheduling: timer runs on RxJava's default computation scheduler, and
 * applySchedulers subscribes on the io pool and observes on the Android main thread.
 */
package com.brivatix.common.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Small Rx helpers. */
public class RxUtils {
    /** Emits 0 once after that many seconds, then completes. */
    public static Observable<Long> timer(long seconds) {
        // Nothing is emitted until subscription; disposing before the delay ends drops the 0.
        return Observable.timer(seconds, TimeUnit.SECONDS);
    }

    /** Works on the io pool and delivers on the main thread. */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
