/*
 * Loads comic detail, the chapter list and download info, each through one generic request helper
 * that checks connectivity and writes a successful reply into its own ActiveLiveData. createModel
 * creates the three holders and observes each with owner, so values reach view.onComic,
 * onChapterList or onDownload. The fetch methods read the lateinit holders, so createModel must
 * have run first. The chapter list arrives as a Bean of String.
 */
package app.presenter

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.ComicService as ComicRepository
import app.contract.ComicDetailCallback
import app.contract.ComicService
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.Comic
import com.fendedex.comic.mvvm.model.bean.download.ComicDownloadBean
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 漫画详情页：漫画详情 (comic/detail)、章节目录 (v/comic/chapter_list，加密的 JSON) 与下载入口 (my/download_handle)
 */
class ComicDetailViewModel : BaseViewModel<ComicDetailCallback, ComicService>() {

    lateinit var comic: ActiveLiveData<Bean<Comic>>
    lateinit var chapterList: ActiveLiveData<Bean<String>>
    lateinit var download: ActiveLiveData<Bean<ComicDownloadBean>>

    fun fetchComic(workId: String) {
        request(model!!.fetchComic(workId), comic)
    }

    fun fetchChapterList(workId: String) {
        request(model!!.fetchChapterList(workId), chapterList)
    }

    /** 下载入口 (my/download_handle) */
    fun fetchDownload(type: Int) {
        request(model!!.fetchDownload(type), download)
    }

    private fun <T> request(observable: Observable<Bean<T>>, result: ActiveLiveData<Bean<T>>) {
        // context must be set; otherwise the !! throws NullPointerException.
        val context = context!!
        val observer = object : BaseObserver<Bean<T>>() {

            override fun onSuccess(t: Bean<T>) {
                // Only success writes to the holder; errors bypass it and go straight to the view.
                result.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }

        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo counts as offline, and so does one that is not available.
        if (null != networkInfo && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
        } else {
            // When offline, onError runs synchronously, and the request is never subscribed.
            observer.onError(Throwable())
            // broadcast that no network is available
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        comic = ActiveLiveData()
        // owner!! makes createModel throw when no lifecycle owner is bound, unlike the null check
        // in BlindBoxPresenter.createModel.
        comic.observe(owner!!, Observer { view?.onComic(it) })
        chapterList = ActiveLiveData()
        chapterList.observe(owner!!, Observer { view?.onChapterList(it) })
        download = ActiveLiveData()
        download.observe(owner!!, Observer { view?.onDownload(it) })
        return ComicRepository()
    }
}
