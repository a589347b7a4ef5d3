/*
 * Fetches a list of AD items for a given id and routes it to the view. loadAds asks the model for
 * an observable, runs it on an IO thread and, on success, writes the Bean into getAd, which
 * createModel has wired to the view's onAdList. createModel must run before loadAds, because it
 * initialises the lateinit getAd field and supplies the PopupRepository used as model.
 */
package app.presenter

import org.greenrobot.eventbus.EventBus

import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.PopupRepository
import app.contract.AdListCallback
import app.contract.NicknameCallback
import app.contract.PopupService
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.AD
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer

class AdViewModel() : BaseViewModel<AdListCallback, PopupService>(), NicknameCallback {

    /**
     * Set and observed in createModel; reading or writing it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getAd: ActiveLiveData<Bean<List<AD>>>

    override fun loadAds(id: String) {
        val context = getContext()!!
        val observable = model!!.fetchAds(id)
        val observer = object : BaseObserver<Bean<List<AD>>>() {
            override fun onSuccess(bean: Bean<List<AD>>) {
                getAd.setValue(bean)
            }
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Subscribe only when a network is available; otherwise fail the observer and post event 99
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo gives null here, which the elvis turns into false, so having no
        // active network takes the offline branch.
        if (networkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        getAd = ActiveLiveData()
        // owner!! throws NullPointerException when no lifecycle owner is set, so this model cannot
        // be created without one.
        getAd.observe(owner!!, Observer {
            view?.onAdList(it as Bean<List<AD>>)
        })
        return PopupRepository()
    }
}
