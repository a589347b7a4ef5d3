/*
 * Reports a finished task by id and passes the returned FinishTaskBean to the view's
 * onTaskFinished through the finishData holder. Request errors and the no-network case go to
 * view.onError. createModel creates finishData and observes it with the owner, so it must run
 * before finishTask's result arrives.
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
import app.contract.FinishTaskCallback
import app.contract.SingleValueCallback
import app.contract.TaskService
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.FinishTaskBean
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class TaskFinishPresenter() : BaseViewModel<FinishTaskCallback, TaskService>(),
  SingleValueCallback {
  lateinit var finishData: ActiveLiveData<Bean<FinishTaskBean>>

  override fun finishTask(taskId: String) {
    val context = getContext()!!
    val observable = model!!.fetchFinishTask(taskId)
    val observer = object : BaseObserver<Bean<FinishTaskBean>>() {
      override fun onError(e: Throwable) {
        // view!! requires an attached view when the error fires. The offline branch calls this
        // synchronously, so finishTask itself throws if no view is set at that moment.
        view!!.onError(e)
      }

      override fun onSuccess(bean: Bean<FinishTaskBean>) {
        finishData.value = bean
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
    finishData = ActiveLiveData()
    // owner!! throws when no lifecycle owner is set, so this presenter needs one at model
    // creation.
    finishData.observe(owner!!, object : Observer<Bean<FinishTaskBean>> {
      override fun onChanged(bean: Bean<FinishTaskBean>) {
        // This also uses view!!, so a result delivered while no view is attached throws instead of
        // being dropped.
        view!!.onTaskFinished(bean)
      }
    })
    return MyService()
  }
}
