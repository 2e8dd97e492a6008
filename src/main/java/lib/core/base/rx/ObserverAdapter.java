/*
 * All four Observer methods are empty, so unless a subclass overrides onError, an error reaches
 * nothing and leaves no trace.
 */
package lib.core.base.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An observer that ignores every event; subclasses override the ones they want. */
public class ObserverAdapter<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
