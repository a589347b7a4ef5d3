/*
 * A draggable floating action button that snaps to the nearer side edge on release, using the same
 * centre-distance checks as the coupon badge. It can also dock, sliding half off that edge and
 * turning half transparent, and restore to full view. The canDock flag links the two calls:
 * dockToEdge clears it and restoreFromEdge sets it, so each runs at most once in turn. Touch
 * events on the image or close button record the touched child and position, then go to a gesture
 * detector built around this view. Parent size is cached in onMeasure, and every edge position
 * depends on it.
 */
package com.fendedex.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import app.startup.drag.ViewDragFloatActionBinding
import app.view.helper.DragFloatGestureListener
import com.bumptech.glide.Glide
import com.shulin.tools.R

class DragFloatActionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnTouchListener {
    /**
     * Binding whose iv and ivClose children receive touches and images.
     */
    lateinit var mBinding: ViewDragFloatActionBinding
    private var gestureDetector: GestureDetector? = null

    /**
     * Exposed as plain Java fields and overwritten on every touch event.
     */
    @JvmField
    var targetView: View? = null

    @JvmField
    var touchDownX = 0f
    @JvmField
    var touchDownY = 0f
    /**
     * Set on each measure pass; 0 until the first measure.
     */
    private var parentWidth = 0
    private var parentHeight = 0

    /**
     * True while fully shown; false after docking, until restoreFromEdge runs.
     */
    private var canDock = true

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_drag_float_action, this, false)
        addView(view)
        mBinding = ViewDragFloatActionBinding.bind(view)

        gestureDetector = GestureDetector(context, DragFloatGestureListener(this))
        mBinding.iv.setOnTouchListener(this)
        mBinding.ivClose.setOnTouchListener(this)
    }

    //从自身中心点到父布局中心点的距离
    private fun getDistanceX(): Float {
        val centerX = x + width / 2F
        val parentCenterX = parentWidth / 2F
        return centerX - parentCenterX
    }

    //自身中心点超出上下边界的距离
    private fun getDistanceY(): Float {
        val centerY = y + height / 2F
        val centerTopY = height / 2F
        val centerBottomY = parentHeight - height / 2F
        return when {
            centerY < centerTopY -> {
                centerY - centerTopY
            }

            centerY > centerBottomY -> {
                centerY - centerBottomY
            }

            else -> {
                0F
            }
        }
    }

    //贴边时隐藏一半并半透明
    fun dockToEdge() {
        // Docking only starts when x sits exactly on the left or right snap position, so a view
        // mid-drag or mid-animation is left alone.
        if (!canDock || (x != 0f && x != (parentWidth - width).toFloat())) return
        val centerX = x + width / 2F
        val parentCenterX = parentWidth / 2F
        // A zero parent centre means the parent width is still unmeasured.
        if (centerX == 0f || parentCenterX == 0f) return
        // For example, width 160 gives an offset of 80: x becomes -80 on the left or parentWidth -
        // 80 on the right, leaving half the view visible.
        val offset = width * 0.5f
        if (centerX < parentCenterX) {
            animate().x(0f - offset).setDuration(200)
                .setInterpolator(LinearInterpolator()).start()
        } else {
            animate().x(parentWidth - offset).setDuration(200).setInterpolator(LinearInterpolator())
                .start()
        }
        animate().alpha(0.5f).start()
        canDock = false
    }

    fun restoreFromEdge() {
        if (canDock) return
        //处理缓慢恢复
        if (x + width / 2F < parentWidth / 2F) {
            animate().x(0f).setDuration(200).setInterpolator(LinearInterpolator()).start()
        } else {
            animate().x((parentWidth - width).toFloat()).setDuration(200)
                .setInterpolator(LinearInterpolator()).start()
        }
        animate().alpha(1f).start()
        canDock = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Assumes the parent is a ViewGroup.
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
                // A centre exactly at the parent centre is not moved horizontally. The x and y
                // animations share one animator, so they run together.
                if (getDistanceX() < 0) { //停靠在左边
                    animate().x(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                } else if (getDistanceX() > 0) { //停靠在右边
                    animate().x((parentWidth - width).toFloat()).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                }
                if (getDistanceY() < 0) { //停靠在顶部
                    animate().y(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                } else if (getDistanceY() > 0) { //停靠在底部
                    animate().y((parentHeight - height).toFloat()).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                }
            }

            else -> {

            }
        }
        // The detector's result decides whether this touch is consumed.
        return gestureDetector!!.onTouchEvent(motionEvent)
    }

    fun setImageResource(resId: Int) {
        mBinding.iv.setImageResource(resId)
    }

    /**
     * The URL may be null and is passed to Glide unchanged.
     */
    fun setImageResource(imgUrl: String?) {
        Glide.with(context).load(imgUrl).into(mBinding.iv)
    }


    fun setCloseImageRes(resId: Int) {
        // The close button stays hidden until an image is set here.
        mBinding.ivClose.visibility = VISIBLE
        mBinding.ivClose.setImageResource(resId)
    }

    /**
     * Nothing in this class invokes these callbacks; they are public for other code to assign and
     * call.
     */
    var clickIcon: (() -> Unit)? = null
    var clickClose: (() -> Unit)? = null
}
