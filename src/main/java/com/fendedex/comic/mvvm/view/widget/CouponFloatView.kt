/*
 * A draggable floating coupon badge that logs a show event for its host screen when given a
 * coupon, picks one of two background images by the coupon amount, and runs a once-per-second
 * countdown on the activity's lifecycle scope. The countdown writes minutes and seconds into the
 * layout and calls clickClose when it reaches zero. Touches on the icon or close button record the
 * touched child and the current position, and go to a gesture detector built around this view. On
 * release or cancel, the view animates to the nearer side edge, and also back inside the top or
 * bottom edge if its centre has crossed one. Parent size is cached in onMeasure, and all the
 * snapping math depends on it.
 */
package com.fendedex.comic.mvvm.view.widget

import com.bytedance.applog.AppLog

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import app.adapter.BaseActivity
import app.util.BannerIndexUtil
import app.util.StatisticsHelper
import app.ui.binding.ViewCouponFloatBinding
import app.view.helper.CouponFloatGestureListener
import com.bumptech.glide.Glide
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.CouponInfo
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2
import com.fendedex.comic.mvvm.view.activity.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.json.JSONObject

class CouponFloatView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnTouchListener {

    /**
     * Binding for the inflated layout; icon, ivClose, minute and second are the children this
     * class writes to.
     */
    lateinit var mBinding: ViewCouponFloatBinding
    private var gestureDetector: GestureDetector? = null

    /**
     * These three are exposed as plain Java fields and are overwritten on every touch event with
     * the touched child and this view's position at that moment.
     */
    @JvmField
    var targetView: View? = null

    @JvmField
    var touchDownX = 0f
    @JvmField
    var touchDownY = 0f
    /**
     * Cached on each measure pass; both stay 0 until the first one, so snapping before then treats
     * the parent as empty.
     */
    private var parentWidth = 0
    private var parentHeight = 0

    /**
     * Seconds left on the countdown; when a coupon has no remainTime, the previous value is kept.
     */
    private var remainingSeconds = 0L
    private var countdownJob: Job? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_coupon_float, this, false)
        addView(view)
        mBinding = ViewCouponFloatBinding.bind(view)
        gestureDetector = GestureDetector(context, CouponFloatGestureListener(this))
        mBinding.icon.setOnTouchListener(this)
        mBinding.ivClose.setOnTouchListener(this)
    }

    /**
     * Signed horizontal distance from this view's centre to the parent's centre. For example,
     * parentWidth 1080, width 200, x 300 gives 300 + 100 - 540 = -140, so the view snaps left.
     */
    private fun getDistanceX() = x + width / 2F - parentWidth / 2F

    /**
     * Returns 0 while the centre lies between height/2 and parentHeight - height/2, otherwise the
     * signed overshoot. For example, height 200 and y -50 give centre 50 against topBound 100, so
     * -50 and a snap to the top.
     */
    private fun getDistanceY(): Float {
        val centerY = y + height / 2F
        val topBound = height / 2F
        val bottomBound = parentHeight - height / 2F
        return when {
            centerY < topBound -> centerY - topBound
            centerY > bottomBound -> centerY - bottomBound
            else -> 0F
        }
    }

    /**
     * Cancelling interrupts the loop at its delay, so the code after the loop is not reached and
     * clickClose does not fire.
     */
    fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    fun setCoupon(activity: BaseActivity<*>, coupon: CouponInfo.Coupon) {
        // Stops any earlier loop so that two loops never decrement the same counter.
        countdownJob?.cancel()
        countdownJob = null

        // Only these two activity types log the show event, each tagged with its own location
        // value.
        if (activity is MainActivity) {
            val params = JSONObject(BannerIndexUtil.paramsOf("couponShow", "key", "couponShow", "homeFloatCoupon"))
            StatisticsHelper.addCommonParams(params)
            AppLog.onEventV3("PageShow", params)
        }
        else if (activity is ComicReadActivityV2) {
            val params = JSONObject(BannerIndexUtil.paramsOf("couponShow", "key", "couponShow", "readPageFloatCoupon"))
            StatisticsHelper.addCommonParams(params)
            AppLog.onEventV3("PageShow", params)
        }

        // If the kept value is already 0, the loop body is skipped and clickClose fires at once.
        coupon.remainTime?.let { remainingSeconds = it.toLong() }

        // Any amount other than 10 gets the 20 image.
        val imgId = if (coupon.amount == 10) R.mipmap.bg_coupon_10_float else R.mipmap.bg_coupon_20_float
        mBinding.icon.setImageResource(imgId)

        // Launched in the activity's lifecycleScope, so the loop also ends when that scope is
        // cancelled.
        countdownJob = activity.lifecycleScope.launch {
            while (remainingSeconds > 0 && !activity.isFinishing) {
                // For example, 3725 seconds gives minutes 2 and seconds 5, shown as "02" and "05".
                // Minutes are taken modulo the hour, so they never exceed 59.
                val hours = remainingSeconds / 3600
                val minutes = remainingSeconds % 3600 / 60
                val seconds = remainingSeconds % 60

                val hStr = if (hours > 9) hours.toString() else "$hours"
                val mStr = if (minutes > 9) minutes.toString() else "0$minutes"
                val sStr = if (seconds > 9) seconds.toString() else "0$seconds"

                mBinding.minute.text = mStr
                mBinding.second.text = sStr

                // The counter drops before the one-second wait, so each displayed value stays on
                // screen for one second.
                remainingSeconds--
                delay(1000)
            }

            // If the loop stopped because the activity is finishing with time left, nothing is
            // invoked.
            if (remainingSeconds <= 0) {
                clickClose?.invoke()
            }
        }
    }

    /**
     * Assumes the parent is a ViewGroup; the cast throws otherwise.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parent = parent as ViewGroup
        parentWidth = parent.width
        parentHeight = parent.height
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        targetView = view
        touchDownX = x
        touchDownY = y

        when (motionEvent.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A distance of exactly 0 leaves that axis unchanged. The x and y calls go to the
                // same property animator, so a corner snap animates both axes together.
                if (getDistanceX() < 0) {
                    animate().x(0F).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                } else if (getDistanceX() > 0) {
                    animate().x((parentWidth - width).toFloat()).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                }
                if (getDistanceY() < 0) {
                    animate().y(0F).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                } else if (getDistanceY() > 0) {
                    animate().y((parentHeight - height).toFloat()).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                }
            }
        }
        // The detector's result decides whether this touch is consumed.
        return gestureDetector!!.onTouchEvent(motionEvent)
    }

    fun setImageResource(resId: Int) {
        mBinding.icon.setImageResource(resId)
    }

    fun setImageResource(imgUrl: String) {
        Glide.with(context).load(imgUrl).into(mBinding.icon)
    }

    /**
     * The close button becomes visible only once an image is set here.
     */
    fun setCloseImageRes(resId: Int) {
        mBinding.ivClose.visibility = VISIBLE
        mBinding.ivClose.setImageResource(resId)
    }

    /**
     * Callers assign these callbacks; clickClose is also invoked by the countdown reaching zero.
     */
    var clickIcon: (() -> Unit)? = null
    var clickClose: (() -> Unit)? = null
}
