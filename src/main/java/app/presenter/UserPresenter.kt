/*
 * Keeps the signed-in user's session current and refreshes its token. refreshUserInfo fetches the
 * current user and, on an accepted reply, copies the id, token and user object into the shared
 * UserSession before publishing the reply on UserSession.userInfoResult. createModel observes that
 * shared holder, so every observer of it, including this presenter's, is notified. refreshToken
 * stores its reply in this presenter's own refreshToken holder, which createModel forwards to
 * onTokenRefreshed. createModel needs a non-null owner and must run before either request.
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
import app.contract.SearchCallback
import app.contract.UserInfoUpdateCallback
import app.contract.UserService
import app.state2.UserSession
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class UserPresenter : BaseViewModel<UserInfoUpdateCallback, UserService>(), SearchCallback {

    lateinit var refreshToken: ActiveLiveData<Bean<String>>

    override fun refreshUserInfo() {
        val context = context!!
        val observable = model!!.fetchCurrentUser()
        val observer = object : BaseObserver<Bean<UserInfo>>() {

            override fun onSuccess(bean: Bean<UserInfo>) {
                // A reply counts as accepted only when code is 200 and data is non-null; for
                // example, code 200 with null data is sent to onError with the reply's msg.
                if (200 == bean.code && null != bean.data) {
                    UserSession.uid = bean.data?.id.toString()
                    UserSession.token = bean.data?.access_token.toString()
                    UserSession.userInfo = bean.data
                    // The session fields are written before setValue, so observers that read
                    // UserSession see the new values.
                    UserSession.userInfoResult.setValue(bean)
                } else {
                    view?.onError(Throwable(bean.msg))
                }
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
            // Offline, no request is made and the session is left untouched.
            observer.onError(Throwable())
            // broadcast that no network is available
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    override fun refreshToken(token: String) {
        val context = context!!
        val observable = model!!.refreshToken(token)
        val observer = object : BaseObserver<Bean<String>>() {

            override fun onSuccess(t: Bean<String>) {
                // Stores the reply whatever its code; unlike refreshUserInfo, no code check is
                // made here.
                refreshToken.setValue(t)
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
            observer.onError(Throwable())
            // broadcast that no network is available
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        refreshToken = ActiveLiveData()
        refreshToken.observe(owner!!, object : Observer<Bean<String>> {

            override fun onChanged(t: Bean<String>) {
                // Requires a view; view!! throws if it is null when the reply is delivered.
                view!!.onTokenRefreshed(t)
            }

        })
        // The shared holder is observed with this presenter's owner, so updates made by any caller
        // reach onUserInfo.
        UserSession.userInfoResult.observe(owner!!, object : Observer<Bean<UserInfo>> {

            override fun onChanged(t: Bean<UserInfo>) {
                view?.onUserInfo(t)
            }

        })
        return UserRepository()
    }
}
