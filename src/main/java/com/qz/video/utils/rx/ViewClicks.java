/*
 * Wraps a view's click listener in an RxJava Observable that emits the clicked view and never
 * completes.
 */
package com.qz.video.utils.rx;

import android.view.View;

import io.reactivex.Observable;

/** Click events of a view as a stream; disposing it removes the listener. */
public class ViewClicks {

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            // Subscribing replaces any listener already on the view. A second subscription takes
            // the clicks from the first.
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
