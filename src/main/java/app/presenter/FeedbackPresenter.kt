/*
 * Sends feedback text and an email address through the model. A successful Bean goes into the
 * feedback stream, which relays it to the view's onSuccess, and failures go to view?.onError.
 */
package app.presenter

import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseModel
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.contract.ObjectCallback
import app.contract.StringPairCallback
import app.contract.TaskService
import app.binding.MyService as TaskModel
import com.shulin.tools.bean.Bean

class FeedbackPresenter : BaseViewModel<ObjectCallback, TaskService>() , StringPairCallback{

    lateinit var feedback: ActiveLiveData<Bean<Any?>>

    override fun createModel(): BaseModel {
        feedback = ActiveLiveData()
        // owner!! makes createModel throw when no lifecycle owner is set, so owner must exist
        // before the model is created.
        feedback.observe(owner!!, object : Observer<Bean<Any?>> {
            override fun onChanged(t: Bean<Any?>) {
                view?.onSuccess(t)
            }
        })

        return TaskModel()
    }

    override fun submitFeedback(content: String, email: String) {
        model!!.submitFeedback(content, email)
            .netConnect(getContext()!!, object : BaseObserver<Bean<Any?>>() {
                override fun onSuccess(t: Bean<Any?>) {
                    feedback.value = t
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            })
    }
}
