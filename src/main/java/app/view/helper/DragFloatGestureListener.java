/*
 * Gesture listener for a DragFloatActionView that moves the view while the finger scrolls and
 * sends confirmed single taps to the icon or close callback. It relies on the view having stored
 * touchDownX and touchDownY and targetView when the gesture began, and on mBinding being set. The
 * scroll position is rebuilt from the total finger offset, not summed step by step.
 */
package app.view.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.startup.drag.ViewDragFloatActionBinding;

import com.fendedex.comic.mvvm.view.widget.DragFloatActionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * DragFloatAction View 移动与点击轨迹的手势监听
 *
 * */
public final class DragFloatGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DragFloatActionView dragView;

    public DragFloatGestureListener(DragFloatActionView dragView) {
        this.dragView = dragView;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Returning true marks the down event as handled, and the detector returns this value from
        // onTouchEvent for that down.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // 偏移量
        float offsetX = e2.getX() - e1.getX();
        float offsetY = e2.getY() - e1.getY();

        // e1 is the first down event of the gesture, so the offset is the total movement since the
        // press. For example, touchDownX 100 and a finger moving from 50 to 80 put the view at x
        // 130, and rounding errors do not add up over many steps.
        dragView.setX(dragView.touchDownX + offsetX);
        dragView.setY(dragView.touchDownY + offsetY);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // 单击事件回调
        // 区分 是哪个回调点击监听
        View target = dragView.targetView;
        ViewDragFloatActionBinding binding = dragView.mBinding;
        if (binding != null) {
            // Taps are routed only by identity with the binding's views: iv runs clickIcon,
            // ivClose runs clickClose, and any other target runs nothing. A null callback is
            // skipped.
            if (Intrinsics.areEqual(target, binding.iv)) {
                Function0<Unit> clickIcon = dragView.getClickIcon();
                if (clickIcon != null) {
                    clickIcon.invoke();
                }
            } else {
                ViewDragFloatActionBinding binding2 = dragView.mBinding;
                if (binding2 != null) {
                    if (Intrinsics.areEqual(target, binding2.ivClose)) {
                        Function0<Unit> clickClose = dragView.getClickClose();
                        if (clickClose != null) {
                            clickClose.invoke();
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            return super.onSingleTapConfirmed(motionEvent);
        } else {
            // mBinding is null here, so the tap fails with an uninitialized-property exception
            // instead of being ignored.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
