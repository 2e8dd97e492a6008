// Stand-in for sdk.network.base.rx.observer (the maker's outside network SDK, not served by any
// registry): an RxJava observer that ignores every event, for subclasses to override the ones
// they want.
package sdk.network.base.rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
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
