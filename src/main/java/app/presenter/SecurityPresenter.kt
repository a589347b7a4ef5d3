/*
 * Loads account security info and binds or unbinds a third-party login, passing each result to the
 * view. Each request method gets an Observable from the model. With an available network it
 * subscribes on an io thread and gets its callbacks on the main thread; without one it reports an
 * error at once and posts an event. Successes are written to one of three live data fields. Their
 * observers, registered in createModel, call the matching view method, while failures go directly
 * to view.onError.
 */
package app.presenter

import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseModel
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.contract.AuthCallback
import app.contract.SafeInfoCallback
import app.contract.UserService
import app.event.EventMessage
import app.binding.UserRepository as UserModel
import com.fendedex.comic.mvvm.model.bean.SafeInfo
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class SecurityPresenter : BaseViewModel<SafeInfoCallback, UserService>(), AuthCallback {

    lateinit var getSafeInfo: ActiveLiveData<Bean<SafeInfo>>
    lateinit var bindThird: ActiveLiveData<Bean<Any>>
    lateinit var unbindThird: ActiveLiveData<Bean<Any>>

    /**
     * owner!! requires owner to be set before this runs. The three fields are lateinit, so a
     * request whose success arrives before this call throws UninitializedPropertyAccessException.
     */
    override fun createModel(): BaseModel {
        getSafeInfo = ActiveLiveData()
        getSafeInfo.observe(owner!!, Observer { t -> view?.onSafeInfo(t) })
        bindThird = ActiveLiveData()
        // Kind 0 routes bindThird values to onThirdLoginBound, and kind 1 routes unbindThird
        // values to onThirdLoginUnbound.
        bindThird.observe(owner!!, SecurityObserver<Bean<Any>>(0, this))
        unbindThird = ActiveLiveData()
        unbindThird.observe(owner!!, SecurityObserver<Bean<Any>>(1, this))
        return UserModel()
    }

    /**
     * Calls model.fetchSafeInfo, and the result travels through getSafeInfo to view.onSafeInfo.
     */
    override fun onLogout() {
        val context = getContext()!!
        val observable: Observable<Bean<SafeInfo>> = model!!.fetchSafeInfo()
        val receiver = object : BaseObserver<Bean<SafeInfo>>() {
            override fun onSuccess(bean: Bean<SafeInfo>) {
                getSafeInfo.value = bean
            }

            override fun onError(throwable: Throwable) {
                // view!! means an error that arrives with no view attached throws
                // NullPointerException, unlike the view?. calls in the observers.
                view!!.onError(throwable)
            }
        }
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Without a network, fail at once and post event 99
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(receiver))
        } else {
            receiver.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    /**
     * phone and verify may be null and are forwarded unchanged to model.bindThirdLogin.
     */
    override fun bindThirdLogin(phone: String?, verify: String?) {
        val context = getContext()!!
        val observable: Observable<Bean<Any>> = model!!.bindThirdLogin(phone, verify)
        val receiver = object : BaseObserver<Bean<Any>>() {
            override fun onSuccess(bean: Bean<Any>) {
                bindThird.value = bean
            }

            override fun onError(throwable: Throwable) {
                view!!.onError(throwable)
            }
        }
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Without a network, fail at once and post event 99
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(receiver))
        } else {
            // The error reaches view.onError synchronously, carrying a Throwable with no message,
            // before the event is posted.
            receiver.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    /**
     * type is passed to model.unbindThirdLogin, and the result reaches view.onThirdLoginUnbound
     * through unbindThird.
     */
    override fun onMessage(type: String) {
        val context = getContext()!!
        val observable: Observable<Bean<Any>> = model!!.unbindThirdLogin(type)
        val receiver = object : BaseObserver<Bean<Any>>() {
            override fun onSuccess(bean: Bean<Any>) {
                unbindThird.value = bean
            }

            override fun onError(throwable: Throwable) {
                view!!.onError(throwable)
            }
        }
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Without a network, fail at once and post event 99
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(receiver))
        } else {
            receiver.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    /**
     * Reads presenter.view on each change, so the view that is current at delivery time receives
     * the value.
     */
    class SecurityObserver<T>(private val kind: Int, private val presenter: SecurityPresenter) :
            Observer<T> {
        override fun onChanged(t: T) {
            // Only the Bean class is checked at runtime because the type argument is erased. A
            // non-Bean value throws ClassCastException.
            val bean = t as Bean<Any>
            // Kinds other than 0 and 1 throw NullPointerException. With kind 1, an unbind result
            // goes to onThirdLoginUnbound.
            when (kind) {
                0 -> presenter.view?.onThirdLoginBound(bean)
                1 -> presenter.view?.onThirdLoginUnbound(bean)
                else -> throw NullPointerException()
            }
        }
    }

}
