/*
 * Uploads an avatar and edits user profile fields, reporting each result to the view through its
 * own callback. With a network available, onUrl and editUserInfo run the model's Observable on an
 * io thread and get their callbacks on the main thread. Otherwise they fail at once. Successes go
 * into uploadHead or editUserInfo. A ProfileObserver registered in createModel then routes each
 * value by its kind number to the matching view method.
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
import app.contract.MultiResultCallback
import app.contract.StringActionCallback
import app.contract.UserService
import app.event.EventMessage
import app.binding.UserRepository as UserModel
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ProfilePresenter : BaseViewModel<MultiResultCallback, UserService>(), StringActionCallback {

    lateinit var uploadHead: ActiveLiveData<Bean<Any>>
    lateinit var editUserInfo: ActiveLiveData<Bean<Any>>

    /**
     * Kind 0 is paired with uploadHead and kind 1 with editUserInfo, and ProfileObserver depends
     * on this pairing. With a null owner neither observer is registered, and results never reach
     * the view.
     */
    override fun createModel(): BaseModel {
        uploadHead = ActiveLiveData()
        val uploadHeadObserver = ProfileObserver<Bean<Any>>(0, this)
        owner?.let { uploadHead.observe(it, uploadHeadObserver) }
        editUserInfo = ActiveLiveData()
        val editUserInfoObserver = ProfileObserver<Bean<Any>>(1, this)
        owner?.let { editUserInfo.observe(it, editUserInfoObserver) }
        return UserModel()
    }

    /**
     * url goes to model.uploadAvatar as is. The result is stored in uploadHead, so the view
     * receives it through onAvatarUploaded.
     */
    override fun onUrl(url: String) {
        val context = getContext()!!
        val observable: Observable<Bean<Any>> = model!!.uploadAvatar(url)
        val receiver = object : BaseObserver<Bean<Any>>() {
            override fun onSuccess(bean: Bean<Any>) {
                uploadHead.value = bean
            }

            override fun onError(throwable: Throwable) {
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
            // The error is delivered synchronously with a bare Throwable, before the event is
            // posted.
            receiver.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    /**
     * nickname, type and sign are forwarded unchanged to model.updateProfile. The result reaches
     * the view as onUserInfoEdited.
     */
    override fun editUserInfo(nickname: String, type: Int, sign: String) {
        val context = getContext()!!
        val observable: Observable<Bean<Any>> = model!!.updateProfile(nickname, type, sign)
        val receiver = object : BaseObserver<Bean<Any>>() {
            override fun onSuccess(bean: Bean<Any>) {
                editUserInfo.value = bean
            }

            override fun onError(throwable: Throwable) {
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
            receiver.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    /**
     * Holds the presenter and reads its view at delivery time. So whichever view is set when a
     * value changes is the one that receives it.
     */
    class ProfileObserver<T>(private val kind: Int, private val presenter: ProfilePresenter) :
            Observer<T> {
        override fun onChanged(t: T) {
            // Type arguments are erased, so this cast checks only that t is a Bean. Any other
            // value throws ClassCastException.
            val bean = t as Bean<Any>
            // Kind 0 calls onAvatarUploaded and kind 1 calls onUserInfoEdited. A ProfileObserver
            // built with kind 2 throws NullPointerException on its first change.
            when (kind) {
                0 -> presenter.view?.onAvatarUploaded(bean)
                1 -> presenter.view?.onUserInfoEdited(bean)
                else -> throw NullPointerException()
            }
        }
    }

}
