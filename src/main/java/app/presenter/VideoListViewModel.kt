/*
 * Loads a page of videos and hands the response, typed as Bean<String>, to a StringCallback view.
 * createModel creates videoListResult and, when an owner exists, observes it to call
 * view.onVideosLoaded. loadVideos needs context and model set, and videoListResult must exist
 * before a response arrives.
 */
package app.presenter

import android.content.Context
import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.VideoRepository
import app.contract.IntPairCallback
import app.contract.StringCallback
import app.contract.VideoContract
import app.event.EventMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class VideoListViewModel : BaseViewModel<StringCallback, VideoContract>(), IntPairCallback {
    lateinit var videoListResult:ActiveLiveData<Bean<String>>
    override fun loadVideos(pageNum: Int, pageSize: Int) {
        val context = context!!
        val observable = model!!.fetchVideos(pageNum,pageSize)
        val observer:BaseObserver<Bean<String>> = object : BaseObserver<Bean<String>>(){
            // The Throwable is dropped: the view only learns that loading failed, both for request
            // errors and for the offline branch below.
            override fun onError(e: Throwable) {
                view?.onVideosFailed()
            }
            override fun onSuccess(t: Bean<String>) {
                videoListResult.value = t
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager // 获取手机所有连接管理对象(包括对wi-fi,net等连接的管理)
        val networkInfo = connectivityManager.activeNetworkInfo //获取网络连接的信息
        if (networkInfo != null && networkInfo.isAvailable) { //判断是否有网络
            // The request runs on the IO scheduler and the callbacks arrive on the main thread,
            // where videoListResult is assigned.
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            // With no available network, onVideosFailed runs at once and an event with code 99 and
            // no payload is posted.
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage(99,null))
        }
    }

    override fun createModel(): BaseModel {
        videoListResult = ActiveLiveData()
        owner?.let {
            videoListResult.observe(it, object :androidx.lifecycle.Observer<Bean<String>>{
                override fun onChanged(t: Bean<String>?) {
                    view?.onVideosLoaded(t!!)
                }
            })
        }
        return VideoRepository()
    }
}
