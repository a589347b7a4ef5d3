/*
 * Sends a new password to the user service and forwards the raw response to a
 * BooleanResultCallback view. createModel creates passwordResult, which must exist before a
 * response arrives, and when an owner exists it observes passwordResult to call view.onResult.
 */
package app.presenter

import android.content.Context
import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.UserRepository
import app.contract.BooleanResultCallback
import app.contract.PickCallback
import app.contract.UserService
import app.event.EventMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class PasswordViewModel : BaseViewModel<BooleanResultCallback,UserService>(),PickCallback{
    lateinit var passwordResult:ActiveLiveData<Bean<Any>>
    /**
     * No response code is checked: any successful Bean, a failing code included, is stored in
     * passwordResult for the view to judge.
     */
    override fun setPassword(password: String) {
        val context = context!!
        val observable = model!!.setPassword(password)
        val observer:BaseObserver<Bean<Any>> = object :BaseObserver<Bean<Any>>(){
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
            override fun onSuccess(t: Bean<Any>) {
                passwordResult.value = t
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager // 获取手机所有连接管理对象(包括对wi-fi,net等连接的管理)
        val networkInfo = connectivityManager.activeNetworkInfo //获取网络连接的信息
        // Offline, the request is skipped, the view gets a message-less Throwable synchronously
        // and an event with code 99 is posted.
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
        passwordResult =  ActiveLiveData()
        // Without an owner nothing observes passwordResult, so responses are stored but never
        // shown.
        owner?.let {
            passwordResult.observe(it, object : androidx.lifecycle.Observer<Bean<Any>>{
                override fun onChanged(t: Bean<Any>?) {
                    view?.onResult(t!!)
                }
            })
        }
        return UserRepository()
    }
}
