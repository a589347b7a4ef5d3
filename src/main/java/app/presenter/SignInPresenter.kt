/*
 * Fetches the current sign-in detail and submits sign-ins, routing each successful Bean through an
 * ActiveLiveData to the view's onSignInfo or onSignIn. createModel needs a non-null owner because
 * both observers are registered through owner!!. view!! in the observers and error handlers throws
 * if no view is attached when a result arrives.
 */
package app.presenter

import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseModel
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.contract.SelectionCallback
import app.contract.SignInCallback
import app.contract.TaskService
import app.binding.MyService as TaskModel
import com.fendedex.comic.mvvm.model.bean.SignIn
import com.shulin.tools.bean.Bean

class SignInPresenter : BaseViewModel<SignInCallback, TaskService>() , SelectionCallback {

    lateinit var getSignInfo: ActiveLiveData<Bean<SignIn?>>
    lateinit var signIn: ActiveLiveData<Bean<SignIn?>>

    override fun createModel(): BaseModel {
        getSignInfo = ActiveLiveData()
        getSignInfo.observe(owner!!, object : Observer<Bean<SignIn?>> {
            override fun onChanged(t: Bean<SignIn?>) {
                view!!.onSignInfo(t)
            }
        })

        signIn = ActiveLiveData()
        signIn.observe(owner!!, object : Observer<Bean<SignIn?>> {
            override fun onChanged(t: Bean<SignIn?>) {
                view!!.onSignIn(t)
            }
        })

        return TaskModel()
    }

    override fun onClear() {
        // onClear issues the detail fetch. Its result goes to getSignInfo and from there to
        // onSignInfo.
        model!!.fetchSignDetail().netConnect(getContext()!!, object : BaseObserver<Bean<SignIn?>>() {
            override fun onSuccess(t: Bean<SignIn?>) {
                getSignInfo.value = t
            }

            override fun onError(e: Throwable) {
                view!!.onError(e)
            }
        })
    }

    override fun signIn(isDouble: String) {
        // isDouble is passed to the model as the same string and is not interpreted here.
        model!!.signIn(isDouble)
            .netConnect(getContext()!!, object : BaseObserver<Bean<SignIn?>>() {
                override fun onSuccess(t: Bean<SignIn?>) {
                    signIn.value = t
                }

                override fun onError(e: Throwable) {
                    view!!.onError(e)
                }
            })
    }
}
