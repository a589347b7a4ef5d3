/*
 * Fetches a page of free books and hands it to the free-list view's onPageLoaded. createModel must
 * run first, because it sets up the getFreeList holder, binds it to the view if an owner is
 * present and supplies the home model that loadFreeList calls.
 */
package app.presenter

import org.greenrobot.eventbus.EventBus

import android.content.Context
import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.HomeService as HomeModel
import app.contract.FreeListContract
import app.contract.FreeListView
import app.contract.HomeService
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.Page
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FreeListPresenter : BaseViewModel<FreeListView, HomeService>(), FreeListContract {


    lateinit var getFreeList: ActiveLiveData<Bean<Page>>

    /**
     * Passes both integers straight to fetchFreeBooks; if context or model is null, the !! throws
     * before any network check.
     */
    override fun loadFreeList(p1: Int,p2:Int) {//加载免费资源列表
        getContext()!!.let { c ->
            val api = model!!.fetchFreeBooks(p1,p2)
            val observer: BaseObserver<Bean<Page>> = object : BaseObserver<Bean<Page>>() {
                override fun onError(e: Throwable) {
                    view?.onError(e)
                }

                // Runs on the main thread because of observeOn below; the view sees the page only
                // through the holder's observer.
                override fun onSuccess(bean: Bean<Page>) {
                    getFreeList.setValue(bean)//触发数据传递

                }

            }
            val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isAvailable) {
                api.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(observer))
            } else {
                // Offline: the error is reported at once with an empty Throwable, then code 99 is
                // posted to EventBus; no request is made.
                observer.onError(Throwable())//全局监听通知报错
                EventBus.getDefault().post(EventMessage<String>(99, null))
            }
        }
    }

    override fun createModel(): BaseModel {
        getFreeList = ActiveLiveData()//初始化ActiveLiveData
        owner?.let {

            getFreeList.observe(it) { bean ->//注册监听器
                view?.onPageLoaded(bean)//监听到数据处理
            }
        }

        return HomeModel()
    }
}
