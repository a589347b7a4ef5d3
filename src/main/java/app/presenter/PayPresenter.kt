/*
 * Drives payment through the model: it loads pay items and a single display item, fetches
 * checkout-desk data, creates orders and queries the payment result, each into its own live-data
 * holder. createModel observes the holders when a lifecycle owner exists. It sends paymentParams
 * to onPayUrl and orderInfo to onOrder through PayObserver, and sends the other three to their
 * direct view callbacks. Every request method builds an observer that sets its holder on success
 * and calls view?.onError on failure, then subscribes only when the active network is available.
 * The holders are created with the presenter, so a fetch before createModel does not throw, but it
 * has no view observer yet.
 */
package app.presenter

import org.greenrobot.eventbus.EventBus

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.PayService
import app.contract.PayCallback
import app.contract.PayService as PayModel
import app.contract.PaymentCallback
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.PayItem
import com.fendedex.comic.mvvm.model.bean.PayResult
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PayPresenter :
    BaseViewModel<PayCallback, PayModel>(),
    PaymentCallback {
    var payItems: ActiveLiveData<Bean<List<PayItem>>> = ActiveLiveData()
    var payItem: ActiveLiveData<Bean<PayItem>> = ActiveLiveData()
    /**
     * Filled by onPrepare from fetchCheckoutDesk and sent to view.onOrder. paymentParams is filled
     * by createOrder and sent to view.onPayUrl. The two share a type, so swapping them would
     * compile but call the wrong view method.
     */
    var orderInfo: ActiveLiveData<Bean<String>> = ActiveLiveData()
    var paymentParams: ActiveLiveData<Bean<String>> = ActiveLiveData()
    var payResult: ActiveLiveData<Bean<PayResult>> = ActiveLiveData()
    /**
     * Requests checkout-desk data for str. A null context or model throws before the request, and
     * with no available network view?.onError gets a message-less Throwable at once on the calling
     * thread.
     */
    override fun onPrepare(str: String) {
        val ctx: Context = context!!
        val observable = model!!.fetchCheckoutDesk(str)
        val observer = object : BaseObserver<Bean<String>>() {
            override fun onSuccess(t: Bean<String>) {
                orderInfo.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Subscribe only when a network is available; otherwise report the failure and post event 99
        val networkInfo = (ctx.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            // subscribeOn moves the request to the IO pool whichever side of observeOn it sits on,
            // and observeOn hands results to the main thread, where the holder is set.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    /**
     * Asks the model for the current payment result without arguments; the outcome goes to
     * payResult and then to view.onPayResult.
     */
    override fun queryOrderStatus() {
        val ctx: Context = context!!
        val observable = model!!.fetchPayResult()
        val observer = object : BaseObserver<Bean<PayResult>>() {
            override fun onSuccess(t: Bean<PayResult>) {
                payResult.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val networkInfo = (ctx.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    /**
     * Loads the purchasable items for category, passed unchanged to fetchPayItems, into payItems.
     */
    override fun onPayItem(category: Int) {
        val ctx: Context = context!!
        val observable = model!!.fetchPayItems(category)
        val observer = object : BaseObserver<Bean<List<PayItem>>>() {
            override fun onSuccess(t: Bean<List<PayItem>>) {
                payItems.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val networkInfo = (ctx.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    /**
     * Loads the single item meant for display into payItem, which reaches view.onPayItem.
     */
    override fun loadDisplayPayItem() {
        val ctx: Context = context!!
        val observable = model!!.fetchDisplayPayItem()
        val observer = object : BaseObserver<Bean<PayItem>>() {
            override fun onSuccess(t: Bean<PayItem>) {
                payItem.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val networkInfo = (ctx.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    /**
     * Creates an order from name (which may be null), price and commodityId. The returned string
     * goes into paymentParams and is forwarded to view.onPayUrl by PayObserver kind 0.
     */
    override fun createOrder(name: String?, price: Int, commodityId: String) {
        val ctx: Context = context!!
        val observable = model!!.createOrder(name, price, commodityId)
        val observer = object : BaseObserver<Bean<String>>() {
            override fun onSuccess(t: Bean<String>) {
                paymentParams.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val networkInfo = (ctx.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        // Each observe call is guarded by owner on its own; with no owner none of the five holders
        // gets an observer, yet the model is still returned.
        owner?.let {
            paymentParams.observe(it, PayObserver<String>(0, this))
        }
        owner?.let {
            payItems.observe(it, object : Observer<Bean<List<PayItem>>> {
                override fun onChanged(t: Bean<List<PayItem>>) {
                    view?.onPayItems(t)
                }
            })
        }
        owner?.let {
            payItem.observe(it, object : Observer<Bean<PayItem>> {
                override fun onChanged(t: Bean<PayItem>) {
                    view?.onPayItem(t)
                }
            })
        }
        owner?.let {
            // Kind 1 makes PayObserver call view.onOrder; any kind other than 0 or 1 would throw
            // on the first value.
            orderInfo.observe(it, PayObserver<String>(1, this))
        }
        owner?.let {
            payResult.observe(it, object : Observer<Bean<PayResult>> {
                override fun onChanged(t: Bean<PayResult>) {
                    view?.onPayResult(t)
                }
            })
        }
        return PayService()
    }
}
