/*
 * Loads the home screen's banner and recommendation lists and passes them to the view. Each load
 * method gets an Observable from the model and checks for an available network. If there is one,
 * the request runs on an io thread and its callbacks run on the main thread; if not, the method
 * fails at once. A success is written to banner or recommend, whose observers from createModel
 * forward it to the view. Errors skip the live data and go straight to view.onError.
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
import app.contract.HomeContract
import app.contract.HomeService
import app.contract.HomeView
import app.event.EventMessage
import app.binding.HomeService as HomeModel
import com.fendedex.comic.mvvm.model.bean.BannerInfo
import com.fendedex.comic.mvvm.model.bean.Recommend
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class HomePresenter : BaseViewModel<HomeView, HomeService>(), HomeContract {

    lateinit var banner: ActiveLiveData<Bean<List<BannerInfo>>>
    lateinit var recommend: ActiveLiveData<Bean<List<Recommend>>>

    /**
     * Both fields are lateinit and set only here, so createModel must run before any load
     * succeeds. owner!! needs owner set before this call, and the observers use view!!, so a
     * change with no view attached throws NullPointerException.
     */
    override fun createModel(): BaseModel {
        banner = ActiveLiveData()
        banner.observe(owner!!, object : Observer<Bean<List<BannerInfo>>> {
            override fun onChanged(t: Bean<List<BannerInfo>>) {
                view!!.onBannersLoaded(t)
            }
        })
        recommend = ActiveLiveData()
        recommend.observe(owner!!, object : Observer<Bean<List<Recommend>>> {
            override fun onChanged(t: Bean<List<Recommend>>) {
                view!!.onRecommendsLoaded(t)
            }
        })
        return HomeModel()
    }

    /**
     * size is nullable and is passed to the model unchanged. Neither page nor size is checked
     * here.
     */
    override fun loadBanner(page: Int, size: Int?) {
        val context = getContext()!!
        val observable: Observable<Bean<List<BannerInfo>>> = model!!.fetchBannerList(page, size)
        val receiver = object : BaseObserver<Bean<List<BannerInfo>>>() {
            override fun onSuccess(bean: Bean<List<BannerInfo>>) {
                banner.value = bean
            }

            override fun onError(throwable: Throwable) {
                view!!.onError(throwable)
            }
        }
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null activeNetworkInfo,
        // meaning no default network, counts as offline through the ?: false fallback.
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Without a network, fail at once and post event 99
        if (activeNetworkInfo?.isAvailable ?: false) {
            // subscribeOn puts the request on an io thread and observeOn moves onSuccess and
            // onError to the main thread, where the live data value is set.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(receiver))
        } else {
            // Runs synchronously on the caller's thread, before the event is posted, and passes a
            // Throwable that has no message or cause.
            receiver.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    /**
     * Follows the same flow as loadBanner, but the result lands in recommend and reaches
     * view.onRecommendsLoaded.
     */
    override fun loadRecommend(page: Int, size: Int?) {
        val context = getContext()!!
        val observable: Observable<Bean<List<Recommend>>> = model!!.fetchRecommends(page, size)
        val receiver = object : BaseObserver<Bean<List<Recommend>>>() {
            override fun onSuccess(bean: Bean<List<Recommend>>) {
                recommend.value = bean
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

}
