/*
 * Runs two user requests and routes each reply to its own view callback. onStart asks the model to
 * verify the old mobile number and stores the reply in changeBindResult, which createModel wires
 * to the view's onSuccess. onFinish fetches binding information into changeBindInfo, which is
 * wired to onBindingSuccess. Both methods follow one pattern: check connectivity, subscribe on the
 * IO scheduler with delivery on the main thread, and send failures to the view's onError.
 * createModel has to run before either method, because it creates the two holders that the success
 * paths write to.
 */
package app.presenter

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.UserRepository
import app.contract.ActionCallback
import app.contract.BindingCallback
import app.contract.UserService
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.BindingInfo
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class BindingPresenter : BaseViewModel<BindingCallback, UserService>(), ActionCallback {

    lateinit var changeBindInfo: ActiveLiveData<Bean<BindingInfo>>
    lateinit var changeBindResult: ActiveLiveData<Bean<Any>>

    override fun onStart() {
        // Throws if no context is attached; both context and model must be set before onStart is
        // called.
        val context = context!!
        val observable = model!!.verifyOldMobile()
        val observer = object : BaseObserver<Bean<Any>>() {

            override fun onSuccess(t: Bean<Any>) {
                changeBindResult.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }

        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (null != networkInfo && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
        } else {
            // Without an active network the request is not subscribed, and the view receives a
            // Throwable with no message instead of a server reply.
            observer.onError(Throwable())
            // broadcast that no network is available
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    override fun onFinish() {
        val context = context!!
        val observable = model!!.fetchBindingInfo()
        val observer = object : BaseObserver<Bean<BindingInfo>>() {

            override fun onSuccess(t: Bean<BindingInfo>) {
                changeBindInfo.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }

        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, and that also takes the
        // offline branch.
        if (null != networkInfo && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            // broadcast that no network is available
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        changeBindInfo = ActiveLiveData()
        // Each holder gets its observer only when an owner exists; with a null owner, replies are
        // stored but the view is not told.
        owner?.let {
            changeBindInfo.observe(it, object : Observer<Bean<BindingInfo>> {

                override fun onChanged(t: Bean<BindingInfo>) {
                    view?.onBindingSuccess(t)
                }

            })
        }
        changeBindResult = ActiveLiveData()
        owner?.let {
            changeBindResult.observe(it, object : Observer<Bean<Any>> {

                override fun onChanged(t: Bean<Any>) {
                    view?.onSuccess(t)
                }

            })
        }
        return UserRepository()
    }
}
