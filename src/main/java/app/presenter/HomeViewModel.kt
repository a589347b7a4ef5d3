/*
 * Runs two network queries for a search page, banner recommendations and paged comic search, and
 * hands their results to a SearchPageView through two live data holders. createModel creates both
 * holders, and they must exist before any result arrives. When an owner is present it attaches
 * observers that forward each new value to the view, and it returns the repository used as model.
 * Each query checks connectivity first, then either subscribes on the IO scheduler or fails at
 * once.
 */
package app.presenter

import android.content.Context
import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.ComicService as ComicRepository
import app.contract.ComicService
import app.contract.HomePresenter
import app.contract.SearchPageView
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.BannerInfo
import com.fendedex.comic.mvvm.model.bean.Page
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class HomeViewModel : BaseViewModel<SearchPageView, ComicService>(), HomePresenter {
    /**
     * Written only by the success callback in searchPages; its observer forwards the value to
     * view.showSearchResult.
     */
    lateinit var searchResult: ActiveLiveData<Bean<Page>>
    lateinit var hotResult: ActiveLiveData<Bean<List<BannerInfo>>>
    /**
     * Context and model must be non-null, or the !! throws before any request is made. bannerType
     * goes to fetchSearchRecommends unchanged, null included.
     */
    override fun loadBanners(bannerType: String?) {
        val context = context!!
        val observable = model!!.fetchSearchRecommends(bannerType)
        val observer:BaseObserver<Bean<List<BannerInfo>>> = object :BaseObserver<Bean<List<BannerInfo>>>(){
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
            override fun onSuccess(t: Bean<List<BannerInfo>>) {
                hotResult.value = t
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager // 获取手机所有连接管理对象(包括对wi-fi,net等连接的管理)
        val networkInfo = connectivityManager.activeNetworkInfo //获取网络连接的信息
        if (networkInfo != null && networkInfo.isAvailable) { //判断是否有网络
            // subscribeOn moves the request onto the IO scheduler and observeOn delivers the
            // callbacks to the main thread, so hotResult is assigned there.
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            // With no available network the observable is never subscribed. onError runs
            // synchronously on the calling thread with a message-less Throwable, and an
            // EventMessage with code 99 and no payload is posted.
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage(99,null))
        }
    }

    override fun createModel(): BaseModel {
        searchResult = ActiveLiveData()
        // With no owner the holder is still created but nothing observes it, so results are kept
        // but never reach the view.
        owner?.let {
            searchResult.observe(it, object :androidx.lifecycle.Observer<Bean<Page>>{
                override fun onChanged(t: Bean<Page>?) {
                    view?.showSearchResult(t!!)
                }
            })
        }
        hotResult = ActiveLiveData()
        owner?.let {
            hotResult.observe(it, object : androidx.lifecycle.Observer<Bean<List<BannerInfo>>>{
                override fun onChanged(t: Bean<List<BannerInfo>>?) {
                    view?.showBanners(t!!)
                }
            })
        }
        return ComicRepository()
    }

    /**
     * Follows the same flow as loadBanners: value, pageNum and pageSize go to searchComics
     * unchanged, and a success lands in searchResult.
     */
    override fun searchPages(value: String, pageNum: Int, pageSize: Int) {
        val context = context!!
        val observable = model!!.searchComics(value,pageNum,pageSize)
        val observer:BaseObserver<Bean<Page>> = object : BaseObserver<Bean<Page>>(){
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
            override fun onSuccess(t: Bean<Page>) {
                searchResult.value = t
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
}
