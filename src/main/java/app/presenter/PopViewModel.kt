/*
 * Fetches two pieces of popup data and hands each to the view: a PopSwitchBean from onHide goes to
 * onPopSwitch, and a PopContentBean from onShow goes to onPopContent. Each request builds its
 * observable from the model, subscribes it on an IO thread when a network is available and stores
 * a success in its own live data field. The view observer then reads that field on the main
 * thread. createModel must run first: it initialises both lateinit fields, attaches observers only
 * when an owner exists and returns a PopupRepository as the model.
 */
package app.presenter

import org.greenrobot.eventbus.EventBus

import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.PopupRepository
import app.contract.AdCallback
import app.contract.AdDialogCallback
import app.contract.PopupService
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.PopContentBean
import com.fendedex.comic.mvvm.model.bean.PopSwitchBean
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer

class PopViewModel() : BaseViewModel<AdCallback, PopupService>(), AdDialogCallback {

    lateinit var popSwitch: ActiveLiveData<Bean<PopSwitchBean>>
    lateinit var popContentBean: ActiveLiveData<Bean<PopContentBean>>

    /**
     * Despite its name, this method only starts a fetch of the popup switch; the result arrives
     * later through popSwitch.
     */
    override fun onHide() {
        val context = getContext()!!
        val observable = model!!.fetchPopSwitch()
        val observer = object : BaseObserver<Bean<PopSwitchBean>>() {
            override fun onSuccess(bean: Bean<PopSwitchBean>) {
                popSwitch.setValue(bean)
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
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    /**
     * Triggers fetchPopContent; the view learns of the content only through the popContentBean
     * observer set up in createModel.
     */
    override fun onShow() {
        val context = getContext()!!
        val observable = model!!.fetchPopContent()
        val observer = object : BaseObserver<Bean<PopContentBean>>() {
            override fun onSuccess(bean: Bean<PopContentBean>) {
                popContentBean.setValue(bean)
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
            // observer.onError runs synchronously before the event is posted.
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        popSwitch = ActiveLiveData()
        // Without an owner neither field is observed, so both requests can still run while their
        // results are dropped silently.
        owner?.let { lifecycleOwner ->
            popSwitch.observe(lifecycleOwner, Observer {
                view?.onPopSwitch(it as Bean<PopSwitchBean>)
            })
        }
        popContentBean = ActiveLiveData()
        owner?.let { lifecycleOwner ->
            popContentBean.observe(lifecycleOwner, Observer {
                view?.onPopContent(it as Bean<PopContentBean>)
            })
        }
        return PopupRepository()
    }
}
