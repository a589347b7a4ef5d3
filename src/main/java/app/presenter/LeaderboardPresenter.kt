/*
 * Loads a list of leaderboards and, for whichever one is selected, its banner entries, then hands
 * both results to the view through two LiveData holders. createModel builds the holders and binds
 * their observers to owner, so it must run before loadRankingTypes or onSelected, which write to
 * those lateinit fields. Each load first checks connectivity, then runs the request on the io
 * scheduler and delivers it on the main thread. Successes pass through LiveData, while errors go
 * straight to the view.
 */
package app.presenter

import org.greenrobot.eventbus.EventBus

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.HomeService
import app.contract.LeaderboardCallback
import app.contract.HomeService as LeaderboardModel
import app.contract.SelectCallback
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.BannerInfo
import com.fendedex.comic.mvvm.model.bean.LeaderboardBean
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LeaderboardPresenter :
    BaseViewModel<LeaderboardCallback, LeaderboardModel>(),
    SelectCallback {
    /**
     * Filled by loadRankingTypes; its observer in createModel forwards each value to
     * view.onLeaderboards.
     */
    lateinit var rankList: ActiveLiveData<Bean<List<LeaderboardBean>>>
    /**
     * Filled by onSelected; its observer forwards each value to view.onBanners.
     */
    lateinit var rankDetail: ActiveLiveData<Bean<List<BannerInfo>>>
    /** 最后选中的榜单:更早选中的榜单晚到的回答不再交给页面 */
    var selectedId = ""

    /**
     * The observer captures this call's id, so picking "a" and then "b" means a's late reply
     * compares "a" with "b" and is dropped.
     */
    override fun onSelected(id: String) {
        selectedId = id
        val ctx: Context = context!!
        val observable = model!!.fetchRankingList(id)
        val observer = object : BaseObserver<Bean<List<BannerInfo>>>() {
            override fun onSuccess(t: Bean<List<BannerInfo>>) {
                if (id == selectedId) rankDetail.setValue(t)
            }

            // Errors skip the selectedId check, so a failure from an older selection still reaches
            // the view.
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Subscribe only when a network is available; otherwise report the failure and post event 99
        val networkInfo = (ctx.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            // Callbacks come back on the main thread, so setValue in onSuccess runs there.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            // When offline, the error is reported at once on the calling thread, before event 99
            // is posted.
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        rankList = ActiveLiveData()
        // With a null owner no observer is attached, so values are stored but never reach the
        // view.
        owner?.let {
            rankList.observe(it, object : Observer<Bean<List<LeaderboardBean>>> {
                override fun onChanged(t: Bean<List<LeaderboardBean>>) {
                    view?.onLeaderboards(t)
                }
            })
        }
        rankDetail = ActiveLiveData()
        owner?.let {
            rankDetail.observe(it, object : Observer<Bean<List<BannerInfo>>> {
                override fun onChanged(t: Bean<List<BannerInfo>>) {
                    view?.onBanners(t)
                }
            })
        }
        return HomeService()
    }

    override fun loadRankingTypes() {
        val ctx: Context = context!!
        val observable = model!!.fetchLeaderboards()
        val observer = object : BaseObserver<Bean<List<LeaderboardBean>>>() {
            override fun onSuccess(t: Bean<List<LeaderboardBean>>) {
                // Category results are not compared with any selection; each reply replaces the
                // stored value.
                rankList.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Subscribe only when a network is available; otherwise report the failure and post event 99
        val networkInfo = (ctx.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }
}
