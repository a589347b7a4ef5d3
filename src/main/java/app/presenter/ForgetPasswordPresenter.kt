/*
 * Implements ShareCallback's resetPassword by sending the mobile number, new password and
 * verification code through the user model, behind the same connectivity check as the other
 * presenters. Success and failure go straight to the view with no LiveData step, so a reply that
 * arrives while view is null is dropped by the null-safe calls.
 */
package app.presenter

import android.content.Context
import android.net.ConnectivityManager
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.UserRepository
import app.contract.ShareCallback
import app.contract.UserService
import app.contract.VoidResultCallback
import app.event.EventMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 忘记密码(forget_password):用手机号和验证码设置新密码,结果交给页面的 onResult。
 */
class ForgetPasswordPresenter : BaseViewModel<VoidResultCallback, UserService>(), ShareCallback {

    override fun resetPassword(mobile: String, password: String, verify: String) {
        val context = context!!
        // The observable is built before the connectivity check, so it exists even when offline
        // but is never subscribed then.
        val observable = model!!.resetPassword(mobile, password, verify)
        val observer = object : BaseObserver<Bean<Any>>() {

            override fun onSuccess(t: Bean<Any>) {
                view?.onResult(t)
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
            // When offline, the view receives onError synchronously with a Throwable that has no
            // message.
            observer.onError(Throwable())
            // broadcast that no network is available
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        return UserRepository()
    }
}
