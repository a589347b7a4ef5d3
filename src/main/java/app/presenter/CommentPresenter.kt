/*
 * Loads a book's comment list and posts comments through the model returned by createModel. Each
 * successful network result is stored in an ActiveLiveData, and that stream's observer passes it
 * to the view. Observers are registered only when owner is non-null, so with no owner, results are
 * stored but never reach the view. Errors bypass the streams and go to view?.onError.
 */
package app.presenter

import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseModel
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.contract.CommentActions
import app.contract.CommentApi
import app.contract.CommentListView
import app.binding.CommentService as CommentModel
import com.fendedex.comic.mvvm.model.bean.comment.CommentList
import com.shulin.tools.bean.Bean

class CommentPresenter : BaseViewModel<CommentListView, CommentApi>() , CommentActions {
    /**
     * These streams are lateinit and set only in createModel, so reading or writing one before
     * createModel runs throws UninitializedPropertyAccessException.
     */
    lateinit var sendComment: ActiveLiveData<Bean<Any?>>
    lateinit var commentReplyResult: ActiveLiveData<Bean<Any?>>
    lateinit var getCommentList: ActiveLiveData<Bean<MutableList<CommentList>?>>

    override fun createModel(): BaseModel {
        getCommentList = ActiveLiveData()
        owner?.let {
            // The observer forwards each Bean unchanged. view is read when the value is delivered,
            // so the safe call skips delivery if no view is attached at that moment.
            getCommentList.observe(it, object : Observer<Bean<MutableList<CommentList>?>> {
                override fun onChanged(t: Bean<MutableList<CommentList>?>) {
                    view?.onCommentsLoaded(t)
                }
            })
        }

        sendComment = ActiveLiveData<Bean<Any?>>()
        owner?.let {
            sendComment.observe(it, object : Observer<Bean<Any?>> {
                override fun onChanged(t: Bean<Any?>) {
                    view?.onCommentPosted(t)
                }
            })
        }

        commentReplyResult = ActiveLiveData<Bean<Any?>>()
        owner?.let {
            commentReplyResult.observe(it, object : Observer<Bean<Any?>> {
                override fun onChanged(t: Bean<Any?>) {
                    view?.onResponse(t)
                }
            })
        }

        return CommentModel()
    }

    override fun getCommentList(bookId: String, page: Int, pagesize: Int, type: Int) {
        // model!! and getContext()!! throw NullPointerException if either is missing when the
        // request starts. A success is written to getCommentList rather than sent to the view
        // directly.
        model!!.getCommentList(bookId, page, pagesize, type)
            .netConnect(getContext()!!, object : BaseObserver<Bean<MutableList<CommentList>?>>() {
                override fun onSuccess(t: Bean<MutableList<CommentList>?>) {
                    getCommentList.value = t
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }

            })
    }

    override fun sendComment(bookId: String, commentId: String?, content: String) {
        model!!.postComment(bookId, null, content)
            .netConnect(getContext()!!, object : BaseObserver<Bean<Any?>>() {
                override fun onSuccess(t: Bean<Any?>) {
                    // A successful post is published on sendComment, whose observer calls
                    // view?.onCommentPosted.
                    sendComment.value = t
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }

            })
    }
}
