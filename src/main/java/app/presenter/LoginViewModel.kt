/*
 * Signs a user in through two remote endpoints and stores the resulting user. onBind sends an
 * access token and an open id, and onUnbind sends a single token. Both check connectivity, request
 * on the IO scheduler and, on a code 200 response with data, pass the result to saveUserInfo.
 * saveUserInfo updates UserSession, whose userInfoResult createModel observes to call view.onUser,
 * then saves JSON and posts event 103.
 */
package app.presenter

import android.content.Context
import android.net.ConnectivityManager
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.UserRepository
import app.contract.BindCallback
import app.contract.UserCallback
import app.contract.UserService
import app.event.EventMessage
import app.navigation.ActivityNavigator
import app.util.StatisticsHelper
import app.state2.UserSession
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.fendedex.comic.mvvm.view.activity.ChangeMobileHintActivity
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LoginViewModel : BaseViewModel<UserCallback, UserService>(), BindCallback {

    /**
     * The source label depends on accessToken alone: null gives "QQ" and any other value gives
     * "WEIXIN", whatever openId holds.
     */
    override fun onBind(accessToken: String?, openId: String?) {
        val context = context!!
        val observable = model!!.loginSso(accessToken, openId)
        val observer: BaseObserver<Bean<UserInfo>> = object :BaseObserver<Bean<UserInfo>>(){
            override fun onError(e: Throwable) {
                view?.onError(e)
            }

            override fun onSuccess(t: Bean<UserInfo>) {
                // A code 200 response with null data also counts as a failure and is reported with
                // the response's msg.
                if (t.code == 200&&t.data!=null) {
                    saveUserInfo(context, t,if (accessToken == null) "QQ" else "WEIXIN")
                } else {
                    view?.onError(Throwable(t.msg))
                }
            }
        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager // 获取手机所有连接管理对象(包括对wi-fi,net等连接的管理)
        val networkInfo = connectivityManager.activeNetworkInfo //获取网络连接的信息
        if (networkInfo != null && networkInfo.isAvailable) { //判断是否有网络
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            // Offline, no request is made: the view gets a message-less Throwable and an event
            // with code 99 is posted.
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage(99,null))
        }
    }

    override fun onUnbind(token: String) {
        val context = context!!
        val observable = model!!.loginFast(token)
        val observer: BaseObserver<Bean<UserInfo>> = object : BaseObserver<Bean<UserInfo>>() {
            override fun onError(e: Throwable) {
                view?.onError(e)
            }

            override fun onSuccess(result: Bean<UserInfo>) {
                if (result.code == 200&&result.data!=null) {
                    saveUserInfo(context, result,"SHANYAN")
                }else if (result.code==-2099){
                    ActivityNavigator.startActivity(ChangeMobileHintActivity::class.java)
                }else{
                    view?.onError(Throwable(result.msg))
                }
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
            EventBus.getDefault().post(EventMessage(99,null))
        }
    }

    override fun createModel(): BaseModel {
        // owner!! makes an owner mandatory here, whereas the other view models skip observing when
        // it is null. The observer receives every value saveUserInfo writes, from any caller.
        UserSession.userInfoResult.observe(owner!!, object : androidx.lifecycle.Observer<Any> {
            override fun onChanged(t: Any?) {
                var user = t as Bean<UserInfo>
                view?.onUser(user)
            }
        })
        return UserRepository()
    }

    companion object {
        /** 保存登录得到的用户并发出事件 103;手机号、游客登录也用它 */
        fun saveUserInfo(context: Context?, result: Bean<UserInfo>,from:String?) {
            // Both callers in this class pass non-null data; with null data, toString on the
            // nullable id and token would store the text "null".
            UserSession.INSTANCE.setUid(result.data?.id.toString())
            UserSession.INSTANCE.setToken(result.data?.access_token.toString())
            UserSession.userInfo = result.data
            UserSession.token = result.data?.access_token
            // The session fields are set before userInfoResult and the event, so observers and
            // event subscribers read the new uid and token.
            UserSession.userInfoResult.value = result
            //把用户信息以JSON保存到本地
            if (context != null){
                val json = StatisticsHelper.toJson(result.data)
                if (json != null) {
                    // apply() writes to the "userInfo" preferences file asynchronously. Nothing is
                    // written when context is null or toJson returns null.
                    context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userInfo", json).apply()
                }
            }
            // Posted even when no JSON was saved; from carries the login source label as payload.
            EventBus.getDefault().post(EventMessage(103, from))
        }
    }

}
