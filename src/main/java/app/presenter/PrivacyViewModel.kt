/*
 * Submits a privacy mode change, an index plus a password, to the UserRepository model and reports
 * the Int-valued Bean result to the view's onPrivacyModeChanged. changePrivacyMode follows the
 * shared pattern: when online it subscribes on the IO scheduler and writes a success into
 * privacyMode on the main thread. createModel creates that field and its observer and must run
 * first.
 */
package app.presenter

import org.greenrobot.eventbus.EventBus

import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.UserRepository
import app.contract.IndexedStringCallback
import app.contract.IntegerCallback
import app.contract.UserService
import app.event.EventMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer

class PrivacyViewModel : BaseViewModel<IntegerCallback, UserService>(), IndexedStringCallback {

    lateinit var privacyMode: ActiveLiveData<Bean<Int>>

    /**
     * The password is passed to setPrivacyMode as given, and nothing here checks the index range
     * or an empty password.
     */
    override fun changePrivacyMode(index: Int, password: String) {
        val context = getContext()!!
        val observable = model!!.setPrivacyMode(index, password)
        val observer = object : BaseObserver<Bean<Int>>() {
            override fun onSuccess(bean: Bean<Int>) {
                privacyMode.setValue(bean)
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
            // On the offline path onSuccess is never reached, so privacyMode keeps its previous
            // value.
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        privacyMode = ActiveLiveData()
        owner?.let { lifecycleOwner ->
            privacyMode.observe(lifecycleOwner, Observer {
                view?.onPrivacyModeChanged(it as Bean<Int>)
            })
        }
        return UserRepository()
    }
}
