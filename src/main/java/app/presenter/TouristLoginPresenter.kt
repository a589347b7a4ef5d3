/*
 * Implements TouristLoginCallback.onMessage as the tourist login: the ssid goes to the model's
 * touristLogin behind the same connectivity check as the other presenters. On success the user is
 * saved with source "TOURIST" only for code 200 with data, and the Bean goes to
 * view.onTouristLogin either way.
 */
package app.presenter

import android.content.Context
import android.net.ConnectivityManager
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.UserService
import app.contract.AvatarService
import app.contract.TouristLoginCallback
import app.contract.ProfileCallback
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 游客登录(touris/login):ssid 为本机已有的 token(首次为空)。
 * 登录成功后保存用户并发出事件 103,结果交给页面的 onTouristLogin。
 */
class TouristLoginPresenter : BaseViewModel<ProfileCallback, AvatarService>(), TouristLoginCallback {

    override fun onMessage(ssid: String) {
        val context = context!!
        // The observable is created before the network check and is left unsubscribed when
        // offline.
        val observable = model!!.touristLogin(ssid)
        val observer: BaseObserver<Bean<UserInfo>> = object : BaseObserver<Bean<UserInfo>>() {
            override fun onError(e: Throwable) {
                view?.onError(e)
            }

            override fun onSuccess(t: Bean<UserInfo>) {
                // Same save rule as PhoneLoginPresenter: code 200 and non-null data; anything else
                // reaches the view without being saved.
                if (t.code == 200 && t.data != null) {
                    LoginViewModel.saveUserInfo(context, t, "TOURIST")
                }
                view?.onTouristLogin(t)
            }
        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager // 获取手机所有连接管理对象(包括对wi-fi,net等连接的管理)
        val networkInfo = connectivityManager.activeNetworkInfo //获取网络连接的信息
        if (networkInfo != null && networkInfo.isAvailable) { //判断是否有网络
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage(99, null))
        }
    }

    override fun createModel(): BaseModel {
        // The model type parameter is AvatarService, while the object returned here is
        // app.binding.UserService.
        return UserService()
    }
}
