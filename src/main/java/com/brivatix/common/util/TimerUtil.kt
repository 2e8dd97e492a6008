package com.brivatix.common.util

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object TimerUtil {

    /**
     * Counts down from [total] in steps of [step] [unit]s: after each step [observer] gets the time
     * still left (total - step, ..., 0) on the main thread, then completes.
     */
    @JvmStatic
    fun countdown(total: Long, step: Long, unit: TimeUnit, observer: Observer<Long>) {
        Observable.intervalRange(1, total / step, step, step, unit)
            .map { total - it * step }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
