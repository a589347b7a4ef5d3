/*
 * Loads a coupon and its details through the model, checking the active network before each
 * request, and hands the results to the attached view. createModel must run first: it creates the
 * two lateinit result holders and, when an owner exists, registers a CouponObserver on each. A
 * successful fetch then flows from onSuccess into the holder, and from there through
 * CouponObserver to view.onCoupon or view.onCouponDetail. Failures skip the holders and go
 * straight to view.onError. couponState is a separate holder that this class only writes, through
 * updateState.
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
import app.binding.CouponViewState
import app.contract.CouponApi
import app.contract.CouponContract
import app.contract.CouponView
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.CouponInfo
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CouponPresenter : BaseViewModel<CouponView, CouponApi>(),
  CouponContract {
  lateinit var getCoupon: ActiveLiveData<Bean<CouponInfo>>
  lateinit var couponDetail: ActiveLiveData<Bean<CouponInfo>>

  /** 优惠券的状态, 2: 倒计时结束, 已失效 */
  val couponState = ActiveLiveData<Int>()

  /**
   * Sets the value directly. No observer is registered on couponState here, so whoever reads it
   * must observe it.
   */
  fun updateState(state: Int) {
    couponState.value = state
  }

  override fun fetchCoupon(id: Int) {
    val context = getContext()!!
    val observable = model!!.fetchCoupon(id)
    val observer = object : BaseObserver<Bean<CouponInfo>>() {
      override fun onError(e: Throwable) {
        // The incoming error is dropped, so a failed request and the offline branch reach the view
        // as the same fixed message, which differs from fetchCouponDetail's.
        view?.onError(Throwable("20021"))
      }

      override fun onSuccess(bean: Bean<CouponInfo>) {
        getCoupon.setValue(bean)
      }

    }
    val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = connectivityManager.activeNetworkInfo
    if (info != null && info.isAvailable) {
      // subscribeOn takes effect wherever it sits in the chain, so the request runs on the io
      // scheduler while onSuccess and onError arrive on the main thread.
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

  override fun fetchCouponDetail(id: Int) {
    val context = getContext()!!
    val observable = model!!.fetchCouponDetail(id)
    val observer = object : BaseObserver<Bean<CouponInfo>>() {
      override fun onError(e: Throwable) {
        view?.onError(Throwable("20022"))
      }

      override fun onSuccess(bean: Bean<CouponInfo>) {
        couponDetail.setValue(bean)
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
      observer.onError(Throwable())
      EventBus.getDefault().post(EventMessage(0x63, null))
    }
  }

  override fun createModel(): BaseModel {
    getCoupon = ActiveLiveData()
    val couponObserver = CouponObserver(0, this)
    // With no owner, nothing observes getCoupon, so fetched values are stored but never reach the
    // view.
    owner?.let { getCoupon.observe(it, couponObserver) }
    couponDetail = ActiveLiveData()
    val detailObserver = CouponObserver(1, this)
    owner?.let { couponDetail.observe(it, detailObserver) }
    return CouponViewState()
  }

  // kind 0 forwards coupon results, kind 1 forwards coupon detail results
  class CouponObserver(kind: Int, presenter: CouponPresenter) : Observer<Bean<CouponInfo>> {
    private var kind = 0
    private var presenter: CouponPresenter

    init {
      this.kind = kind
      this.presenter = presenter
    }

    /**
     * Any kind other than 0 or 1 throws here, so only those two values may be passed to the
     * constructor.
     */
    override fun onChanged(bean: Bean<CouponInfo>) {
      when (kind) {
        0 -> presenter.view?.onCoupon(bean)
        1 -> presenter.view?.onCouponDetail(bean)
        else -> throw NullPointerException()
      }
    }
  }
}
