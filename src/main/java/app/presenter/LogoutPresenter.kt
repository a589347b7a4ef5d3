/*
 * Sends a logout request when the network is available and forwards the resulting bean to the
 * view's onLoggedOut through the logout holder created in createModel. Errors and the offline case
 * go to view.onError instead.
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
import app.contract.DataCallback
import app.contract.DismissCallback
import app.contract.TaskService
import app.event.EventMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LogoutPresenter : BaseViewModel<DataCallback, TaskService>(), DismissCallback {
  lateinit var logout: ActiveLiveData<Bean<Any>>

  override fun logout() {
    val context = getContext()!!
    val observable = model!!.logout()
    val observer = object : BaseObserver<Bean<Any>>() {
      override fun onError(e: Throwable) {
        view?.onError(e)
      }

      override fun onSuccess(bean: Bean<Any>) {
        // logout is lateinit and assigned only in createModel, so that must have run before a
        // result arrives.
        logout.setValue(bean)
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
    logout = ActiveLiveData()
    val observer = object : Observer<Bean<Any>> {
      override fun onChanged(bean: Bean<Any>) {
        // view is read when the value changes, not when the observer is created, so a view
        // attached after createModel still receives the result.
        view?.onLoggedOut(bean)
      }
    }
    // If owner is null, no observer is attached and a successful logout is stored without
    // notifying the view.
    owner?.let { logout.observe(it, observer) }
    return MyService()
  }
}
