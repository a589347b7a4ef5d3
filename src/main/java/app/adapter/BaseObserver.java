/*
 * Click listeners subclass it anonymously and hand it to CallbackObserver or netConnect to receive
 * a request's outcome.
 */
package app.adapter;

/**
 * 网络请求结果回调：成功时收到结果，失败时收到异常。由 {@link CallbackObserver} 调用。
 */
public abstract class BaseObserver<T> {

    public BaseObserver() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(Throwable e);
}
