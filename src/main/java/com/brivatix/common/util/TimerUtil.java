/*
 * Runs an RxJava countdown and hands the values to the caller's observer on the main thread.
 */
package com.brivatix.common.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Countdowns delivered on the main thread.
 */
public final class TimerUtil {
    private TimerUtil() {
    }

    /**
     * Counts down from {@code count}: emits count, count-1, ... 1, one value every
     * {@code period} units (the first at once), then completes.
     */
    public static void countdown(long count, long period, TimeUnit unit, Observer<Long> observer) {
        // intervalRange emits 0 to count-1, mapped to count-tick: count 3 gives 3, 2, 1, and count
        // 0 only completes. To stop early, dispose the Disposable passed to onSubscribe.
        Observable.intervalRange(0, count, 0, period, unit)
                .map(tick -> count - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
