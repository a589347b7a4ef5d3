/*
 * Loads the task list and claims task gold, delivering each response to the view through one of
 * two ActiveLiveData fields. createModel registers observers with the non-null owner that cast
 * values and call onTask or onTaskGoldAdded, then returns a MyService as the model. Both request
 * methods take the non-null context and check connectivity before sending anything. They run the
 * request on io and deliver on the main thread. Offline, they call onError immediately and post an
 * EventMessage with code 99 on the default EventBus.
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
import app.contract.ConfirmCallback
import app.contract.TaskCallback
import app.contract.TaskService
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.Task
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class TaskPresenter : BaseViewModel<TaskCallback, TaskService>(), ConfirmCallback {
    /**
     * Both fields are set only in createModel; publishing to them before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getTaskList: ActiveLiveData<Bean<Task>>
    lateinit var taskCompleted: ActiveLiveData<Bean<Int>>

    override fun createModel(): BaseModel {
        getTaskList = ActiveLiveData<Bean<Task>>()
        getTaskList.observe(owner!!, object : Observer<Any> {
            override fun onChanged(t: Any) {
                view!!.onTask(t as Bean<Task>)
            }
        })

        taskCompleted = ActiveLiveData<Bean<Int>>()
        taskCompleted.observe(owner!!, object : Observer<Any> {
            override fun onChanged(t: Any) {
                view!!.onTaskGoldAdded(t as Bean<Int>)
            }
        })
        return MyService()
    }

    /**
     * Reloads the task list through fetchTasks and publishes it on getTaskList. This callback does
     * nothing else here.
     */
    override fun onCancel() {
        val currentContext = context!!
        val observable: Observable<Bean<Task>> = model!!.fetchTasks()
        val baseObserver: BaseObserver<Bean<Task>> = object : BaseObserver<Bean<Task>>() {
            override fun onSuccess(t: Bean<Task>) {
                getTaskList.setValue(t)
            }

            override fun onError(throwable: Throwable) {
                view!!.onError(throwable)
            }
        }
        val cm = currentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver<Bean<Task>>(baseObserver))
        } else {
            baseObserver.onError(Throwable())
            val event = EventMessage<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * task_id and isDouble go to addTaskGold as strings without checks. The returned Bean<Int> is
     * set on taskCompleted, which passes it to onTaskGoldAdded.
     */
    override fun claimTaskGold(task_id: String, isDouble: String) {
        val currentContext = context!!
        val observable: Observable<Bean<Int>> = model!!.addTaskGold(task_id, isDouble)
        val baseObserver: BaseObserver<Bean<Int>> = object : BaseObserver<Bean<Int>>() {
            override fun onSuccess(bean: Bean<Int>) {
                taskCompleted.setValue(bean)
            }

            override fun onError(throwable: Throwable) {
                // view!! throws if the view is null when an error arrives, including on the
                // synchronous offline path.
                view!!.onError(throwable)
            }
        }
        val cm = currentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver<Bean<Int>>(baseObserver))
        } else {
            baseObserver.onError(Throwable())
            val event = EventMessage<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }
}
