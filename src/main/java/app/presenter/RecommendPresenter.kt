/*
 * Loads the banner list for the recommend screen and passes it to the view's onBanners.
 * createModel sets up the getRecommendList holder, observes it on behalf of the view when an owner
 * exists and returns the home model. loadRecommendList reads that model and holder, so it depends
 * on createModel having run.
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
import app.contract.HomeService
import app.contract.RecommendContract
import app.contract.RecommendView
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.BannerInfo
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecommendPresenter : BaseViewModel<RecommendView, HomeService>(), RecommendContract {


    lateinit var getRecommendList: ActiveLiveData<Bean<List<BannerInfo>>>

    /**
     * The id string and the two integers go unchanged to fetchRecommendList.
     */
    override fun loadRecommendList(id: String,p2:Int,p3:Int) {//加载推荐列表
        getContext()!!.let { c ->
            val api = model!!.fetchRecommendList(id,p2,p3)
            val observer: BaseObserver<Bean<List<BannerInfo>>> = object : BaseObserver<Bean<List<BannerInfo>>>() {
                override fun onError(e: Throwable) {
                    // Network and server errors land here; if the view is null the error is
                    // silently dropped.
                    view?.onError(e)
                }

                override fun onSuccess(t: Bean<List<BannerInfo>>) {
                    getRecommendList.setValue(t)//触发数据传递

                }

            }
            val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // Both a missing active network and one marked unavailable take the offline branch.
            if (activeNetwork != null && activeNetwork.isAvailable) {
                api.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(observer))
            } else {
                observer.onError(Throwable())//全局监听通知报错
                EventBus.getDefault().post(EventMessage<String>(99, null))
            }
        }
    }

    override fun createModel(): BaseModel {
        getRecommendList = ActiveLiveData()//初始化ActiveLiveData
        owner?.let {

            // Only registered when owner is non-null; otherwise setValue stores the banners but
            // onBanners is never called.
            getRecommendList.observe(it) { bean ->//注册监听器
                view?.onBanners(bean)//监听到数据处理
            }
        }

        return HomeModel()
    }
}
