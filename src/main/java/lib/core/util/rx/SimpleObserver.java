package lib.core.util.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Observer that ignores what it is not given a body for. */
public class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
