/*
 * Loads the user's liked comics and hands the list to the view. loadLikedComics fetches them
 * through the model and stores the reply in like. The observer that createModel registers forwards
 * the reply to onComics, while network errors and the offline case reach onError. createModel
 * returns a new instance of the comic repository, imported under the alias ComicRepository.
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
import app.contract.ComicListCallback
import app.contract.ComicService
import app.contract.SimpleCallback
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.Comic
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LikePresenter : BaseViewModel<ComicListCallback, ComicService>(), SimpleCallback {

    lateinit var like: ActiveLiveData<Bean<MutableList<Comic>>>

    override fun loadLikedComics() {
        val context = context!!
        val observable = model!!.fetchLikedComics()
        val observer = object : BaseObserver<Bean<MutableList<Comic>>>() {

            override fun onSuccess(t: Bean<MutableList<Comic>>) {
                like.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }

        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (null != networkInfo && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(CallbackObserver(observer))
        } else {
            // The failure is reported synchronously, before any request is made, and the list
            // holder is left unchanged.
            observer.onError(Throwable())
            // broadcast that no network is available
            EventBus.getDefault().post(EventMessage<Any>(99, null))
        }
    }

    override fun createModel(): BaseModel {
        like = ActiveLiveData()
        // owner!! makes createModel throw when no owner is set, rather than skipping the observer.
        like.observe(owner!!, object : Observer<Bean<MutableList<Comic>>> {

            override fun onChanged(t: Bean<MutableList<Comic>>) {
                view?.onComics(t)
            }

        })
        return ComicRepository()
    }
}
