/*
 * Drives a CouponFloatView from a GestureDetector. Dragging moves the view by the finger's travel
 * since the press. A confirmed single tap runs the icon or close callback, chosen by which child
 * the view recorded as touched.
 */
package app.view.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fendedex.comic.mvvm.view.widget.CouponFloatView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 悬浮优惠券的拖动与点击手势监听:拖动时跟随手指,单击图标或关闭按钮时回调 clickIcon / clickClose
 */
public final class CouponFloatGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final CouponFloatView floatView;

    public CouponFloatGestureListener(CouponFloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Claiming the press matters where this result is passed back from a touch handler: it
        // keeps the rest of the gesture coming to the view.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 偏移量
        floatView.setX(floatView.touchDownX + e2.getX() - e1.getX());
        // Example: touchDownX 100, e1 x 20 and e2 x 50 put the view at x 130; Y works the same
        // way.
        floatView.setY(floatView.touchDownY + e2.getY() - e1.getY());
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        View target = floatView.targetView;
        // Targets are compared by identity with the binding's views; a tap on any other target, or
        // a null callback, does nothing.
        Function0<Unit> click = target == floatView.mBinding.icon ? floatView.getClickIcon()
                : target == floatView.mBinding.ivClose ? floatView.getClickClose() : null;
        if (click != null) {
            click.invoke();
        }
        return super.onSingleTapConfirmed(motionEvent);
    }
}
