/*
 * Pages through system and interaction messages and marks messages read, all through the model
 * built in createModel. Each request writes its successful Bean into one of three lateinit
 * ActiveLiveData fields. The observers registered in createModel route those values to
 * onSystemMessages, onInteractMessages or onAllMarkedRead on the view, and failures from any
 * request go to view?.onError instead. Observers exist only if owner is non-null when createModel
 * runs. Every request needs createModel to have run and getContext() to be non-null.
 */
package app.presenter

import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseModel
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.contract.InboxCallback
import app.contract.MessageService
import app.contract.MessageActions
import app.binding.MessageService as MessageModel
import com.fendedex.comic.mvvm.model.bean.message.InteractMessage
import com.fendedex.comic.mvvm.model.bean.message.MessageList
import com.fendedex.comic.mvvm.model.bean.message.SystemMessage
import com.shulin.tools.bean.Bean

class MessagePresenter : BaseViewModel<InboxCallback, MessageService>() , MessageActions {

    lateinit var getInteractMessageList: ActiveLiveData<Bean<MessageList<InteractMessage>>>
    lateinit var getSystemMessageList: ActiveLiveData<Bean<MessageList<SystemMessage>>>
    /**
     * setRead receives the result of the mark-read request issued from onFailure.
     */
    lateinit var setRead: ActiveLiveData<Bean<Any?>>

    override fun createModel(): BaseModel {
        // Each stream is created before its observer is attached, so the request methods always
        // find an initialized field to write to once createModel has returned.
        getSystemMessageList = ActiveLiveData()
        owner?.let {
            getSystemMessageList.observe(it, object : Observer<Bean<MessageList<SystemMessage>>> {
                override fun onChanged(t: Bean<MessageList<SystemMessage>>) {
                    view?.onSystemMessages(t)
                }
            })
        }

        getInteractMessageList = ActiveLiveData()
        owner?.let {
            getInteractMessageList.observe(it, object : Observer<Bean<MessageList<InteractMessage>>> {
                override fun onChanged(t: Bean<MessageList<InteractMessage>>) {
                    view?.onInteractMessages(t)
                }
            })
        }

        setRead = ActiveLiveData()
        owner?.let {
            setRead.observe(it, object : Observer<Bean<Any?>> {
                override fun onChanged(t: Bean<Any?>) {
                    view?.onAllMarkedRead(t)
                }
            })
        }

        return MessageModel()
    }

    override fun loadSystemMessages(page: Int, pagesize: Int) {
        // page and pagesize go to the model unchanged with no bounds check, so a zero or negative
        // value reaches the request as given.
        model!!.fetchSystemMessages(page, pagesize)
            .netConnect(getContext()!! , object : BaseObserver<Bean<MessageList<SystemMessage>>>() {
                override fun onSuccess(t: Bean<MessageList<SystemMessage>>) {
                    getSystemMessageList.value = t
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            })
    }

    override fun loadInteractMessages(page: Int, pagesize: Int) {
        model!!.fetchInteractMessages(page, pagesize)
            .netConnect(getContext()!! , object : BaseObserver<Bean<MessageList<InteractMessage>>>() {
                override fun onSuccess(t: Bean<MessageList<InteractMessage>>) {
                    getInteractMessageList.value = t
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            })
    }

    /**
     * Whatever action is passed, markRead is called with null. A success is published on setRead
     * for the onAllMarkedRead observer.
     */
    override fun onFailure(action: String?) {
        model!!.markRead(null)
            .netConnect(getContext()!!, object : BaseObserver<Bean<Any?>>() {
                override fun onSuccess(t: Bean<Any?>) {
                    setRead.value = t
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            })
    }
}
