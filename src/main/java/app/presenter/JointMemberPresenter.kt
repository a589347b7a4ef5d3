/*
 * Requests a conversion code for a user and hands the resulting JointMemberBean to the view. With
 * a network available, createConversionCode subscribes to the model's Observable on an io thread
 * and gets its callbacks on the main thread. Otherwise it fails immediately. A success is stored
 * in jointMember, whose observer from createModel calls view.onMember.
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
import app.contract.DeleteCallback
import app.contract.JointMemberCallback
import app.contract.JointMemberService
import app.event.EventMessage
import app.binding.JointMemberService as JointMemberModel
import com.fendedex.comic.mvvm.model.bean.JointMemberBean
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class JointMemberPresenter : BaseViewModel<JointMemberCallback, JointMemberService>(),
        DeleteCallback {

    lateinit var jointMember: ActiveLiveData<Bean<JointMemberBean>>

    /**
     * With a null owner no observer is attached, so later values are stored but never reach the
     * view. A null view also drops values silently.
     */
    override fun createModel(): BaseModel {
        jointMember = ActiveLiveData()
        val observer = Observer<Bean<JointMemberBean>> { t ->
            view?.onMember(t) }
        owner?.let { jointMember.observe(it, observer) }

        return JointMemberModel()
    }

    override fun createConversionCode(userId: String, info: String?, option: String?) {
        val context = getContext()!!
        val observable: Observable<Bean<JointMemberBean>> = model!!.createConversionCode(userId, info, option)
        val receiver = object : BaseObserver<Bean<JointMemberBean>>() {
            override fun onSuccess(bean: Bean<JointMemberBean>) {
                jointMember.value = bean
            }

            override fun onError(throwable: Throwable) {
                // Uses view?. so an error that arrives with no view attached is ignored instead of
                // throwing.
                view?.onError(throwable)
            }
        }
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Without a network, fail at once and post event 99
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(receiver))
        } else {
            // Reports a Throwable with no message, and does so before the event is posted.
            receiver.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }
}
