/*
 * Drives a chapter reader screen: it loads chapter details for the current, next and previous
 * chapter, buys a chapter with coins and unlocks one through an ad, each time through model. Every
 * request first checks the active network. When online, the RxJava chain runs on the io scheduler
 * and delivers its result on the main thread, where the result is written into one of five
 * ActiveLiveData fields. createModel builds those fields and attaches observers that forward each
 * value to the matching view callback. Chapter details are shared through
 * UserSession.chapterDetailsCache under a "workId|chapterId" key, so a chapter fetched by one load
 * method is served from memory to the others.
 */
package app.presenter

import com.bytedance.applog.AppLog

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.ads.StringCodec
import app.contract.ChapterView
import app.contract.ComicService
import app.contract.ReaderService
import app.event.EventMessage
import app.util.StatisticsHelper
import app.binding.ComicService as ChapterService
import app.state2.UserSession
import app.util.BannerIndexUtil
import com.google.gson.reflect.TypeToken
import com.fendedex.comic.mvvm.model.bean.ChapterDetails
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

/**
 * Implements the ReaderService load and unlock calls, and adds buyChapter as an extra public call;
 * view, model, context and owner are read from BaseViewModel.
 */
class ChapterViewModel : BaseViewModel<ChapterView, ComicService>(), ReaderService {
    override fun unlockChapterByAd(chapterId: String, index: Int) {
        // context!! and model!! throw NullPointerException if either is unset; this happens before
        // the network check, so the exception reaches the caller instead of onError.
        val ctx = context!!
        val observable = model!!.unlockChapterByAd(chapterId, index)
        val observer = object : BaseObserver<Any>() {
            override fun onSuccess(bean: Any) {
                // The result is cast to Bean<Int> and posted to unlockResult, whose observer from
                // createModel passes it to view.onUnlockResult.
                unlockResult.setValue(bean as Bean<Int>)
            }

            override fun onError(e: Throwable) {
                // view is nullable, so errors are dropped while no view is attached.
                view?.onError(e)
            }
        }
        val connecttManager: ConnectivityManager =
            ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connecttManager.activeNetworkInfo
        // A null activeNetworkInfo counts as offline, because the ?. call yields null and null is
        // not equal to true.
        if (activeNetwork?.isAvailable == true) {
            // RxJava applies subscribeOn wherever it appears in the chain, so the request runs on
            // io and both callbacks here run on the main thread; the anonymous observer is handed
            // to CallbackObserver.
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
        } else run {
            // Offline path: no request is made. The observer's onError gets a bare Throwable
            // synchronously on the calling thread, and then an EventMessage with code 99 and no
            // payload is posted to the default EventBus.
            observer.onError(Throwable())
            val eventMessage = EventMessage<Any>(99, null)
            EventBus.getDefault().post(eventMessage)
        }
    }

    /** 用金币购买本章,结果交给 actionResult */
    fun buyChapter(workId: String, chapterId: String) {
        // Follows the same flow as unlockChapterByAd; only the model call, the cast and the target
        // LiveData differ.
        val ctx = context!!
        val observable = model!!.buyChapter(workId, chapterId)
        val observer = object : BaseObserver<Any>() {
            override fun onSuccess(bean: Any) {
                // actionResult's observer forwards this to view.onActionResult.
                actionResult.setValue(bean as Bean<Any>)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val connecttManager: ConnectivityManager =
            ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connecttManager.activeNetworkInfo
        if (activeNetwork?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
        } else run {
            observer.onError(Throwable())
            val eventMessage = EventMessage<Any>(99, null)
            EventBus.getDefault().post(eventMessage)
        }
    }

    override fun loadChapter(workId: String, chapterId: String) {
        // Joins both ids with a pipe, so workId "12" and chapterId "7" give "12|7"; the other two
        // load methods build the same key, so all three share cache entries.
        val key = "$workId|$chapterId"
        // Chapters already cached for this key are delivered without a request
        var cahce = UserSession.chapterDetailsCache[key]
        if (cahce != null) {
            // The cached Bean is run through StatisticsHelper.convert with an anonymous TypeToken.
            // If convert returns null, nothing is posted, but the method still returns without a
            // request.
            StatisticsHelper.convert(
                cahce,
                object : TypeToken<Bean<ChapterDetails>>() {}
            )?.run {
                details.setValue(this)
            }
            return
        } else {
            // On a cache miss, an InterfaceRequest event is logged through AppLog.onEventV3 with
            // the BannerIndexUtil params plus StatisticsHelper's common params; this comes before
            // the network check, so the event is logged even when offline.
            var map = BannerIndexUtil.paramsOf("chapterDetail", "name", "interfaceName", "chapterDetail")
            val extra = JSONObject(map)
            StatisticsHelper.addCommonParams(extra)
            AppLog.onEventV3("InterfaceRequest", extra)
            val ctx = context!!
            // UserSession.tokenType is read at call time and passed with the request.
            val observable = model!!.getChapterDetail(workId, chapterId, UserSession.tokenType)
            val observer = object : BaseObserver<Any>() {
                override fun onSuccess(bean: Any) {
                    // The response carries the chapter as a string in data, which is decoded with
                    // StringCodec; a null data gives a null json, and that null is what fromJson
                    // receives.
                    bean as Bean<String>
                    var json =
                        ((bean.data as String?)?.let { StringCodec.decode(it) })
                    // The parsed ChapterDetails is wrapped in a new Bean that copies code and msg
                    // from the response.
                    var cache = StatisticsHelper.fromJson(json, ChapterDetails::class.java)
                    var catheBean = Bean<ChapterDetails>()
                    catheBean.data = cache
                    catheBean.code = bean.code
                    catheBean.msg = bean.msg
                    // Only code 200 responses are cached. Other codes are still delivered to the
                    // view, but the next call for the same key sends a new request.
                    if (bean.code == 200) {
                        UserSession.chapterDetailsCache[key] = catheBean
                    }
                    // The stored cache entry is the Bean from before conversion; the converted
                    // copy is what reaches the view, and a null result from convert posts nothing.
                    val newBean =
                        StatisticsHelper.convert(catheBean, ChapterDetailsToken())
                    if (newBean != null) {
                        details.setValue(newBean)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            val connecttManager: ConnectivityManager =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connecttManager.activeNetworkInfo
            if (activeNetwork?.isAvailable == true) {
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
            } else run {
                observer.onError(Throwable())
                val eventMessage = EventMessage<Any>(99, null)
                EventBus.getDefault().post(eventMessage)
            }
        }
    }

    /**
     * Works like loadChapter but posts to nextChapter, so the result reaches view.onNextChapter;
     * it also reads entries cached by loadChapter or loadPreviousChapter.
     */
    override fun loadNextChapter(workId: String, chapterId: String) {
        val key = "$workId|$chapterId"

        var cahce = UserSession.chapterDetailsCache[key]
        if (cahce != null) {
            StatisticsHelper.convert(
                cahce,
                object : TypeToken<Bean<ChapterDetails>>() {}
            )?.run {
                nextChapter.setValue(this)
            }
            return
        } else {
            var map = BannerIndexUtil.paramsOf("chapterDetail", "name", "interfaceName", "chapterDetail")
            val extra = JSONObject(map)
            StatisticsHelper.addCommonParams(extra)
            AppLog.onEventV3("InterfaceRequest", extra)

            val ctx = context!!
            val observable = model!!.getChapterDetail(workId, chapterId, UserSession.tokenType)
            val observer = object : BaseObserver<Any>() {
                override fun onSuccess(bean: Any) {
                    bean as Bean<String>
                    val json =
                        ((bean.data as String?)?.let { StringCodec.decode(it) })
                    val cache = StatisticsHelper.fromJson(json, ChapterDetails::class.java)
                    val catheBean = Bean<ChapterDetails>()
                    catheBean.data = cache
                    catheBean.code = bean.code
                    catheBean.msg = bean.msg
                    if (bean.code == 200) {
                        // The entry is stored under the shared key, so a later loadChapter for
                        // this chapter is answered from the cache.
                        UserSession.chapterDetailsCache[key] = catheBean
                    }
                    val newBean =
                        StatisticsHelper.convert(catheBean, NextChapterToken())
                    if (newBean != null) {
                        nextChapter.setValue(newBean)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            val connecttManager: ConnectivityManager =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connecttManager.activeNetworkInfo
            if (activeNetwork?.isAvailable == true) {
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
            } else run {
                observer.onError(Throwable())
                val eventMessage = EventMessage<Any>(99, null)
                EventBus.getDefault().post(eventMessage)
            }
        }
    }

    /**
     * The mirror of loadNextChapter for the previous chapter: it posts to prevChapter, and kind 1
     * in ChapterObserver sends the value on to view.onPrevChapter.
     */
    override fun loadPreviousChapter(workId: String, chapterId: String) {
        val key = "$workId|$chapterId"
        var cahce = UserSession.chapterDetailsCache[key]
        if (cahce != null) {
            StatisticsHelper.convert(
                cahce,
                object : TypeToken<Bean<ChapterDetails>>() {}
            )?.run {
                prevChapter.setValue(this)
            }
            return
        } else {
            var map = BannerIndexUtil.paramsOf("chapterDetail", "name", "interfaceName", "chapterDetail")
            val extra = JSONObject(map)
            StatisticsHelper.addCommonParams(extra)
            AppLog.onEventV3("InterfaceRequest", extra)

            val ctx = context!!
            val observable = model!!.getChapterDetail(workId, chapterId, UserSession.tokenType)
            val observer = object : BaseObserver<Any>() {
                override fun onSuccess(bean: Any) {
                    bean as Bean<String>
                    var json =
                        ((bean.data as String?)?.let { StringCodec.decode(it) })
                    var cache = StatisticsHelper.fromJson(json, ChapterDetails::class.java)
                    var catheBean = Bean<ChapterDetails>()
                    catheBean.data = cache
                    catheBean.code = bean.code
                    catheBean.msg = bean.msg
                    if (bean.code == 200) {
                        // Only code 200 responses are stored here as well, under the same shared
                        // key.
                        UserSession.chapterDetailsCache[key] = catheBean
                    }
                    val newBean =
                        StatisticsHelper.convert(catheBean, PrevChapterToken())
                    if (newBean != null) {
                        prevChapter.setValue(newBean)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            val connecttManager: ConnectivityManager =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connecttManager.activeNetworkInfo
            if (activeNetwork?.isAvailable == true) {
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
            } else run {
                observer.onError(Throwable())
                val eventMessage = EventMessage<Any>(99, null)
                EventBus.getDefault().post(eventMessage)
            }
        }
    }

    /**
     * These fields are assigned only in createModel, so a load, buy or unlock call made before it
     * runs throws UninitializedPropertyAccessException when setValue is reached.
     */
    private lateinit var details: ActiveLiveData<Bean<ChapterDetails>>
    private lateinit var prevChapter: ActiveLiveData<Bean<ChapterDetails>>
    private lateinit var nextChapter: ActiveLiveData<Bean<ChapterDetails>>
    private lateinit var actionResult: ActiveLiveData<Bean<Any>>
    private lateinit var unlockResult: ActiveLiveData<Bean<Int>>
    /**
     * Creates each LiveData and observes it with owner only when owner is non-null. With a null
     * owner, values are still set but no view callback is attached. Returns a new ChapterService,
     * which is the aliased app.binding.ComicService.
     */
    override fun createModel(): BaseModel {
        details = ActiveLiveData<Bean<ChapterDetails>>()
        // The kind values 0, 1 and 2 select onDetails, onPrevChapter and onNextChapter in
        // ChapterObserver, so each number must match the LiveData it is attached to.
        val detailsObserver = ChapterObserver(0, this)
        owner?.let { details.observe(it, detailsObserver) }
        prevChapter = ActiveLiveData<Bean<ChapterDetails>>()
        val prevObserver = ChapterObserver(1, this)
        owner?.let { prevChapter.observe(it, prevObserver) }
        nextChapter = ActiveLiveData<Bean<ChapterDetails>>()
        val nextObserver = ChapterObserver(2, this)
        owner?.let { nextChapter.observe(it, nextObserver) }

        actionResult = ActiveLiveData<Bean<Any>>()
        // Casts the incoming value back to Bean<Any> and passes it to view.onActionResult; nothing
        // happens while view is null.
        val actionObserver = object : Observer<Any> {
            override fun onChanged(data: Any?) {
                view?.onActionResult(data as Bean<Any>)
            }
        }
        owner?.let { actionResult.observe(it, actionObserver) }

        unlockResult = ActiveLiveData<Bean<Int>>()
        // Casts the incoming value back to Bean<Int> and passes it to view.onUnlockResult; nothing
        // happens while view is null.
        val unlockObserver = object : Observer<Any> {
            override fun onChanged(data: Any?) {
                view?.onUnlockResult(data as Bean<Int>)
            }
        }
        owner?.let { unlockResult.observe(it, unlockObserver) }
        return ChapterService()
    }

    /**
     * One observer class serves all three chapter LiveData fields by switching on kind. It reads
     * view through the view model on each change, so a view attached later is still reached.
     */
    private class ChapterObserver(
        private val kind: Int,
        private val viewModel: ChapterViewModel
    ) : Observer<Any> {
        override fun onChanged(data: Any?) {
            when (kind) {
                // The casts are unchecked and rely on createModel pairing each kind with a
                // LiveData of Bean<ChapterDetails>.
                0 -> viewModel.view?.onDetails(data as Bean<ChapterDetails>)
                1 -> viewModel.view?.onPrevChapter(data as Bean<ChapterDetails>)
                2 -> viewModel.view?.onNextChapter(data as Bean<ChapterDetails>)
                else -> throw NullPointerException()

            }
        }
    }
}
