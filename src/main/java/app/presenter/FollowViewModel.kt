/*
 * Loads pages of followed items and removes several follows at once, forwarding each result to the
 * view. onProgress and batchUnfollow share one pattern. Each builds an observable from the model
 * and, when a network is available, subscribes it on the IO scheduler with delivery on the main
 * thread, then pushes a success into a live data field. createModel creates both fields, binds
 * them to onFollowsLoaded and onBatchUnfollowed on the owner's lifecycle and returns the
 * ShelfService model, so it must run before either request.
 */
package app.presenter

import org.greenrobot.eventbus.EventBus

import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.ShelfService
import app.contract.PageCallback
import app.contract.PageService
import app.contract.ProgressCallback
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.Page
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer

class FollowViewModel() : BaseViewModel<PageCallback, PageService>(), ProgressCallback {

    lateinit var getFollows: ActiveLiveData<Bean<Page>>
    lateinit var unfollowList: ActiveLiveData<Bean<String>>

    /**
     * page and limit are passed unchanged to fetchFollows, and no range check is done here.
     */
    override fun onProgress(page: Int, limit: Int) {
        val context = getContext()!!
        val observable = model!!.fetchFollows(page, limit)
        val observer = object : BaseObserver<Bean<Page>>() {
            override fun onSuccess(bean: Bean<Page>) {
                getFollows.setValue(bean)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Subscribe only when a network is available; otherwise fail the observer and post event 99
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable ?: false) {
            // Because of observeOn, onSuccess runs on the main thread and updates getFollows
            // there, while the request itself runs on an IO thread.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    /**
     * word_ids goes to the model as a single string, unchanged.
     */
    override fun batchUnfollow(word_ids: String) {
        val context = getContext()!!
        val observable = model!!.batchUnfollow(word_ids)
        val observer = object : BaseObserver<Bean<String>>() {
            override fun onSuccess(bean: Bean<String>) {
                unfollowList.setValue(bean)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Subscribe only when a network is available; otherwise fail the observer and post event 99
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(EventMessage<Any?>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        getFollows = ActiveLiveData()
        // owner!! throws NullPointerException when no lifecycle owner is set, so this model cannot
        // be created without one.
        getFollows.observe(owner!!, Observer {
            view?.onFollowsLoaded(it as Bean<Page>)
        })
        unfollowList = ActiveLiveData()
        unfollowList.observe(owner!!, Observer {
            view?.onBatchUnfollowed(it as Bean<String>)
        })
        return ShelfService()
    }
}
