/*
 * Sends follow and unfollow requests for a work id and reports each outcome in two ways. On a
 * success whose code equals 0xc8, it posts an EventBus message carrying the work id. It always
 * publishes the bean to the matching holder, whose FollowObserver forwards it to the view. Both
 * requests check the active network first; when there is none, they fail at once and post the
 * offline event instead. createModel creates the lateinit holders and requires a non-null owner,
 * so it must run before any request returns.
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
import app.binding.ShelfService
import app.contract.PageService
import app.contract.TextCallback
import app.contract.TitleCallback
import app.event.EventMessage
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class FollowPresenter : BaseViewModel<TextCallback, PageService>(),
  TitleCallback {
  lateinit var follow: ActiveLiveData<Bean<String>>
  lateinit var unfollow: ActiveLiveData<Bean<String>>

  override fun follow(workId: String) {
    val context = getContext()!!
    val observable = model!!.follow(workId)
    val observer = object : BaseObserver<Bean<String>>() {
      override fun onError(e: Throwable) {
        view?.onError(e)
      }

      override fun onSuccess(bean: Bean<String>) {
        // The event is posted only for this code and before the bean is published. Any other code
        // still reaches the view through follow but sends no event.
        if (bean.code == 0xc8) {
          EventBus.getDefault().post(EventMessage(0x6c, workId))
        }

        follow.setValue(bean)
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

  override fun unfollow(workId: String) {
    val context = getContext()!!
    val observable = model!!.unfollow(workId)
    val observer = object : BaseObserver<Bean<String>>() {
      override fun onError(e: Throwable) {
        view?.onError(e)
      }

      override fun onSuccess(bean: Bean<String>) {
        if (bean.code == 0xc8) {
          // Same pattern as follow, but the posted event id is 0x6d rather than follow's 0x6c,
          // with the same work id as payload.
          EventBus.getDefault().post(EventMessage(0x6d, workId))
        }

        unfollow.setValue(bean)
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
      // The offline failure is a bare Throwable with no message, passed to the view unchanged.
      observer.onError(Throwable())
      EventBus.getDefault().post(EventMessage(0x63, null))
    }
  }

  override fun createModel(): BaseModel {
    follow = ActiveLiveData()
    // owner!! throws if no lifecycle owner is set, whereas other presenters skip observing with
    // owner?.let. This presenter therefore cannot build its model without one.
    follow.observe(owner!!, FollowObserver(0, this))
    unfollow = ActiveLiveData()
    unfollow.observe(owner!!, FollowObserver(1, this))
    return ShelfService()
  }

  // kind 0 forwards follow results, kind 1 forwards unfollow results
  class FollowObserver(kind: Int, presenter: FollowPresenter) : Observer<Bean<String>> {
    private val kind: Int
    private val presenter: FollowPresenter

    override fun onChanged(bean: Bean<String>) {
      // Kind 0 maps to onUrl and kind 1 to onText; any other kind throws.
      when (kind) {
        0 -> presenter.view?.onUrl(bean)
        1 -> presenter.view?.onText(bean)
        else -> throw NullPointerException()
      }
    }

    init {
      this.kind = kind
      this.presenter = presenter
    }
  }
}
