/*
 * Requests an SMS verification code for a mobile number, signs the request with an MD5 digest and
 * passes the response to a VipCallback view. createModel creates verifyResult and, when an owner
 * exists, observes it to call view.onSuccess. verifyResult must exist before a response arrives.
 * The request goes out only when a network is available; otherwise the view gets an error and
 * event 99 is posted.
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
import app.contract.ItemUpdateCallback
import app.contract.UserService
import app.contract.VipCallback
import app.event.EventMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class VerifyCodeViewModel : BaseViewModel<VipCallback,UserService>(), ItemUpdateCallback {
    lateinit var verifyResult:ActiveLiveData<Bean<Any>>
    override fun sendSmsCode(mobile: String, id: Int) {
        //计算手机号和scookie的MD5
        var scookie = "VeERTbXBpTWpWdFNXcHdkV1JYZUhObVUzZzNTVzVTTldOSFZXbFBha2x6U1cxc2FtS"
        // The digest covers the mobile number followed directly by scookie, with no separator.
        // Each of the 16 digest bytes becomes two lowercase hex digits, so 0x0a gives "0a" and -1
        // gives "ff", which makes 32 characters.
        val md5 = try {
            MessageDigest.getInstance("MD5").run {
                update("$mobile$scookie".toByteArray())
                digest().fold("") { str, it -> str + "%02x".format(it) }
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // If MD5 is unavailable the stack trace is printed and the request is still sent, with
            // an empty string as md5.
            null
        } ?: ""
        val context = context!!
        val observable = model!!.sendSmsCode(mobile,id,md5)
        val observer:BaseObserver<Bean<Any>> = object : BaseObserver<Bean<Any>>(){
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
            // Any response is stored as is, whatever its code.
            override fun onSuccess(t: Bean<Any>) {
                verifyResult.value = t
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
        verifyResult = ActiveLiveData<Bean<Any>>()
        owner?.let {
            verifyResult.observe(it, object :androidx.lifecycle.Observer<Bean<Any>>{
                override fun onChanged(t: Bean<Any>?) {
                    view?.onSuccess(t!!)
                }
            })
        }
        return UserRepository()
    }
}
