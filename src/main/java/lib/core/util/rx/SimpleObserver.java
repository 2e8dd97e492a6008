/*
 * onSubscribe, onNext and onComplete stay the empty versions from ObserverAdapter; onError is the
 * only one given a body.
 */
package lib.core.util.rx;

import lib.core.base.rx.ObserverAdapter;

/** An Observer that ignores what it is not given a body for; an error is printed. */
public class SimpleObserver<T> extends ObserverAdapter<T> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
