/*
 * Submits an account cancellation with a user-given reason and reports the server's reply to the
 * view. onMessage requests the cancellation from the model and stores a successful reply in
 * cancel. The observer that createModel attaches to that holder passes the reply to onResult,
 * while request failures and the offline case go to onError instead. createModel must run before
 * onMessage so that the holder exists.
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
import app.contract.MessageCallback
import app.contract.ResultCallback
import app.contract.UserService
import app.event.EventMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CancelPresenter : BaseViewModel<ResultCallback, UserService>(), MessageCallback {

    lateinit var cancel: ActiveLiveData<Bean<Any>>

    override fun onMessage(reason: String) {
        val context = context!!
        val observable = model!!.cancelAccount(reason)
        val observer = object : BaseObserver<Bean<Any>>() {

            override fun onSuccess(t: Bean<Any>) {
                cancel.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }

        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (null != networkInfo && networkInfo.isAvailable) {
            // Subscribing starts the request on the IO scheduler; the reply is observed on the
            // main thread, where cancel is set.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            // broadcast that no network is available
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        cancel = ActiveLiveData()
        // Skipped when owner is null, which leaves replies stored but unseen by the view.
        owner?.let {
            cancel.observe(it, object : Observer<Bean<Any>> {

                override fun onChanged(t: Bean<Any>) {
                    view?.onResult(t)
                }

            })
        }
        return UserRepository()
    }
}
