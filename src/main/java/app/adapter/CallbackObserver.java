/*
 * Adapts an RxJava stream to a BaseObserver: each onNext becomes onSuccess, and a stream error
 * becomes onError.
 */
package app.adapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 的 Observer：把每个结果交给 {@link BaseObserver#onSuccess}，把错误交给 {@link BaseObserver#onError}。
 */
public final class CallbackObserver<T> implements Observer<T> {
    private final BaseObserver<T> callback;

    public CallbackObserver(BaseObserver<T> callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    /**
     * A stream that completes without emitting anything calls neither callback.
     */
    @Override
    public void onComplete() {
    }
}
