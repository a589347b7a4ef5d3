/*
 * Refreshes the MyInfo bean from the model and delivers it to the view's onMyInfo through the home
 * holder. createModel creates that holder and, when an owner exists, observes it. The request is
 * made only when the active network reports available. Otherwise the observer fails immediately
 * with an empty Throwable and the offline event is posted.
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
import app.binding.MyService
import app.contract.MyInfoCallback
import app.contract.RefreshCallback
import app.contract.TaskService
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.message.MyInfo
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class MyInfoPresenter : BaseViewModel<MyInfoCallback, TaskService>(), RefreshCallback {
  lateinit var home: ActiveLiveData<Bean<MyInfo>>

  override fun onRefresh() {
    // getContext()!! and model!! throw if either is missing, before any network check happens.
    val context = getContext()!!
    val observable = model!!.fetchMyInfo()
    val observer = object : BaseObserver<Bean<MyInfo>>() {
      override fun onError(e: Throwable) {
        view?.onError(e)
      }

      override fun onSuccess(bean: Bean<MyInfo>) {
        // home is lateinit and only createModel assigns it, so it must already exist by the time a
        // result arrives.
        home.setValue(bean)
      }

    }
    val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = connectivityManager.activeNetworkInfo
    if (info != null && info.isAvailable) {
      observable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(CallbackObserver(observer))
    } else {
      // No usable network: fail the request and broadcast the offline event
      observer.onError(Throwable())
      EventBus.getDefault().post(EventMessage(0x63, null))
    }
  }

  override fun createModel(): BaseModel {
    home = ActiveLiveData()
    val observer = object : Observer<Bean<MyInfo>> {
      override fun onChanged(bean: Bean<MyInfo>) {
        view?.onMyInfo(bean)
      }
    }
    // Without an owner, refreshed data is held in home but never forwarded to the view.
    owner?.let { home.observe(it, observer) }
    return MyService()
  }
}
