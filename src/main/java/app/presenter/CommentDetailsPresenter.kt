/*
 * Turns comment-screen actions into network requests and routes each response to the view through
 * its own ActiveLiveData. createModel builds the LiveData fields and attaches observers that cast
 * each value and call the matching view method. It then returns a CommentService, which the action
 * methods use as the model. Each action method takes the non-null context, builds the model's
 * Observable and wraps result handling in a BaseObserver. It subscribes only when the
 * ConnectivityManager reports an available active network, running the request on the io scheduler
 * and delivering on the main thread. Without a network, the BaseObserver's onError runs at once
 * and an EventMessage with code 99 is posted on the default EventBus.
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
import app.binding.CommentService
import app.contract.CommentActionCallback
import app.contract.CommentApi
import app.contract.CommentView
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.comment.CommentDetails
import com.fendedex.comic.mvvm.model.bean.comment.ReplyList
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CommentDetailsPresenter : BaseViewModel<CommentView, CommentApi>(), CommentActionCallback {

    /**
     * These fields are lateinit and assigned only in createModel, so an action whose result is
     * published before createModel has run throws UninitializedPropertyAccessException.
     */
    lateinit var likeComment: ActiveLiveData<Bean<Any>>
    lateinit var getCommentDetails: ActiveLiveData<Bean<CommentDetails>>
    lateinit var getReplyList: ActiveLiveData<Bean<ReplyList>>
    lateinit var sendReply: ActiveLiveData<Bean<Any>>
    lateinit var commentResultData: ActiveLiveData<Bean<Any>>

    /**
     * Observers are attached only when owner is non-null; with a null owner the fields still exist
     * and accept values, but nothing forwards them to the view. Each observer is typed
     * Observer<Any>, so the cast inside onChanged is unchecked and depends on only matching Bean
     * types being set.
     */
    override fun createModel(): BaseModel {
        likeComment = ActiveLiveData<Bean<Any>>()
        owner?.let {
            likeComment.observe(it, object : Observer<Any> {
                override fun onChanged(t: Any) {
                    view?.showLikeResult(t as Bean<Any>)
                }
            })
        }

        getCommentDetails = ActiveLiveData<Bean<CommentDetails>>()
        owner?.let {
            getCommentDetails.observe(it, object : Observer<Any> {
                override fun onChanged(t: Any) {
                    view?.showCommentDetails(t as Bean<CommentDetails>)
                }
            })
        }

        getReplyList = ActiveLiveData<Bean<ReplyList>>()
        owner?.let {
            getReplyList.observe(it, object : Observer<Any> {
                override fun onChanged(t: Any) {
                    view?.showReplies(t as Bean<ReplyList>)
                }
            })
        }

        sendReply = ActiveLiveData<Bean<Any>>()
        owner?.let {
            sendReply.observe(it, object : Observer<Any> {
                override fun onChanged(t: Any) {
                    view?.showSendReplyResult(t as Bean<Any>)
                }
            })
        }

        commentResultData = ActiveLiveData<Bean<Any>>()
        owner?.let {
            commentResultData.observe(it, object : Observer<Any> {
                override fun onChanged(t: Any) {
                    view?.showCommentResult(t as Bean<Any>)
                }
            })
        }
        return CommentService()
    }

    /**
     * Requests a star or unstar of commentId and publishes the result on likeComment, whose
     * observer passes it to showLikeResult.
     */
    override fun starComment(commentId: String, isStarred: Boolean) {
        // context is dereferenced first, so a null context throws before the model is touched.
        val currentContext = context!!
        val observable: Observable<Bean<Any>> = model!!.starComment(commentId, isStarred)
        val baseObserver: BaseObserver<Bean<Any>> = object : BaseObserver<Bean<Any>>() {
            override fun onSuccess(t: Bean<Any>) {
                // The response's data is replaced by the requested flag, so the view sees the
                // state that was asked for. For starComment("42", true), the bean reaching
                // showLikeResult carries true whatever payload came back.
                t.setData(isStarred)
                likeComment.setValue(t)
            }

            override fun onError(throwable: Throwable) {
                view?.onError(throwable)
            }
        }
        val cm = currentContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // A subscription happens only for a non-null active network that reports isAvailable.
        // Placing observeOn before subscribeOn still runs the source on io and the callbacks on
        // the main thread, since subscribeOn applies to the source wherever it sits.
        if (activeNetwork != null && activeNetwork.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver<Bean<Any>>(baseObserver))
        } else {
            // Offline, the observable is built but never subscribed. onError receives a bare
            // Throwable with no message on the calling thread, and only then is the EventBus event
            // posted.
            baseObserver.onError(Throwable())
            val event = EventMessage<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Posts content as a reply to commentId. replyId and replyToUserId go to postReply as given,
     * null included, and the result reaches showSendReplyResult through sendReply.
     */
    override fun sendReply(
        commentId: String,
        replyId: String?,
        replyToUserId: String?,
        content: String
    ) {
        val currentContext = context!!
        val observable: Observable<Bean<Any>> =
            model!!.postReply(commentId, replyId, replyToUserId, content)
        val baseObserver: BaseObserver<Bean<Any>> = object : BaseObserver<Bean<Any>>() {
            override fun onSuccess(t: Bean<Any>) {
                sendReply.setValue(t)
            }

            override fun onError(throwable: Throwable) {
                view?.onError(throwable)
            }
        }
        val cm = currentContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver<Bean<Any>>(baseObserver))
        } else {
            baseObserver.onError(Throwable())
            val event = EventMessage<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Fetches the details of commentId with getCommentDetail and publishes them through
     * getCommentDetails to showCommentDetails.
     */
    override fun onCommentPosted(commentId: String) {
        val currentContext = context!!
        val observable: Observable<Bean<CommentDetails>> =
            model!!.getCommentDetail(commentId)
        val baseObserver = object : BaseObserver<Bean<CommentDetails>>() {
            override fun onSuccess(t: Bean<CommentDetails>) {
                getCommentDetails.setValue(t)
            }

            override fun onError(throwable: Throwable) {
                view?.onError(throwable)
            }
        }
        val cm = currentContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver<Bean<CommentDetails>>(baseObserver))
        } else {
            baseObserver.onError(Throwable())
            val event = EventMessage<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Loads one page of replies. commentId, replyId, page and pageSize pass to getRepliesList
     * unchanged, so whether paging starts at 0 or 1 is decided by the model.
     */
    override fun loadReplies(commentId: String?, replyId: String?, page: Int, pageSize: Int) {
        val currentContext = context!!
        val observable: Observable<Bean<ReplyList>> =
            model!!.getRepliesList(commentId, replyId, page, pageSize)
        val baseObserver: BaseObserver<Bean<ReplyList>> =
            object : BaseObserver<Bean<ReplyList>>() {
                override fun onSuccess(t: Bean<ReplyList>) {
                    getReplyList.setValue(t)
                }

                override fun onError(throwable: Throwable) {
                    view?.onError(throwable)
                }
            }
        val cm = currentContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver<Bean<ReplyList>>(baseObserver))
        } else {
            baseObserver.onError(Throwable())
            val event = EventMessage<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }
}
