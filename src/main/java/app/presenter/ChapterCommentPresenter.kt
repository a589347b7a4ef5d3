/*
 * Posts a chapter comment and reports the server's reply to a callback view. createModel creates
 * the sendComment holder, links it to the view's onSuccess when an owner exists and returns the
 * comment service. onResult then sends bookId, chapterId and content, provided the device has an
 * available network.
 */
package app.presenter

import org.greenrobot.eventbus.EventBus

import android.content.Context
import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.CommentService
import app.contract.BeanCallback
import app.contract.CommentApi
import app.contract.TripleStringCallback
import app.event.EventMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChapterCommentPresenter : BaseViewModel<BeanCallback, CommentApi>(), TripleStringCallback {

    /**
     * Receives only successful replies; failures bypass it and go straight to view.onError.
     */
    lateinit var sendComment: ActiveLiveData<Bean<Any>>
    override fun createModel(): BaseModel {
        sendComment = ActiveLiveData()//初始化ActiveLiveData
        owner?.let {
            sendComment.observe(it) { bean ->//注册监听器
                view?.onSuccess(bean)//监听到数据处理
            }
        }
        return CommentService()
    }

    override fun onResult(bookId: String, chapterId: String, content: String) {
        getContext()!!.let { c ->
            val api = model!!.postComment(bookId, chapterId, content)
            val observer = object : BaseObserver<Bean<Any>>() {
                override fun onError(e: Throwable) {
                    view?.onError(e)
                }

                override fun onSuccess(t: Bean<Any>) {
                    sendComment.setValue(t)//触发数据传递
                }

            }
            val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isAvailable) {
                // The post runs on the IO scheduler and its reply arrives on the main thread, so
                // sendComment is updated from there.
                api.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(observer))
            } else {
                // With no network nothing is sent: the view gets a bare Throwable and code 99 is
                // broadcast on the default EventBus.
                observer.onError(Throwable())//全局监听通知报错
                EventBus.getDefault().post(EventMessage<String>(99, null))
            }


        }
    }
}
