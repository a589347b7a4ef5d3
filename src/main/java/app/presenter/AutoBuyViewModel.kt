/*
 * Sends an auto_buy setting to the model and reports the resulting Bean to the view through
 * onObjectSuccess. updateAutoBuy subscribes the model's observable on an IO thread, with results
 * observed on the main thread, and stores a success in the autoBuy live data. createModel
 * initialises that field, attaches the view observer and returns the MyService model, so it has to
 * run before updateAutoBuy.
 */
package app.presenter

import org.greenrobot.eventbus.EventBus

import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.MyService
import app.contract.ObjectResultCallback
import app.contract.TaskService
import app.contract.AutoBuyCallback
import app.event.EventMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer

class AutoBuyViewModel() : BaseViewModel<ObjectResultCallback, TaskService>(), AutoBuyCallback {

    lateinit var autoBuy: ActiveLiveData<Bean<Any>>

    override fun updateAutoBuy(auto_buy: String) {
        val context = getContext()!!
        val observable = model!!.updateAutoBuy(auto_buy)
        val observer = object : BaseObserver<Bean<Any>>() {
            override fun onSuccess(bean: Bean<Any>) {
                autoBuy.setValue(bean)
            }
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Subscribe only when a network is available; otherwise fail the observer and post event 99
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            // The offline failure reaches the view synchronously on the calling thread and carries
            // a bare Throwable with no message.
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        autoBuy = ActiveLiveData()
        // With no owner the live data is still created but nothing observes it, so values set on
        // it later never reach the view.
        owner?.let { lifecycleOwner ->
            autoBuy.observe(lifecycleOwner, Observer {
                view?.onObjectSuccess(it as Bean<Any>)
            })
        }
        return MyService()
    }
}
