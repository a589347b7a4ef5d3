/*
 * A single top-level extension function that applies to any Observable the same connectivity check
 * the presenters in this package write inline; it holds no state.
 */
package app.presenter

import android.content.Context
import android.net.ConnectivityManager
import app.adapter.BaseObserver
import app.adapter.CallbackObserver
import app.event.EventMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 发起请求：有网络时在 io 线程请求、主线程把结果交给 observer；
 * 无网络时直接回调 observer.onError，并发出“无网络”事件(99)。
 */
fun <T> Observable<T>.netConnect(context: Context, observer: BaseObserver<T>) {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = manager.activeNetworkInfo
    if (network != null && network.isAvailable) {
        // subscribe with an Observer returns nothing in RxJava 2, so the subscription cannot be
        // disposed from here.
        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
    } else {
        observer.onError(Throwable())
        EventBus.getDefault().post(EventMessage<Any?>(99, null))
    }
}
