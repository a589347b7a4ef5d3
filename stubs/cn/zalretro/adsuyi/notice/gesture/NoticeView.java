// Stand-in for the ADSuyi ad SDK's internals: the in-app notice card; follows a left/right/up swipe and is dismissed with an animation.
package cn.zalretro.adsuyi.notice.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import cn.zalretro.adsuyi.ad.listener.ADSuyiNoticeListener;

/**
 * 拖动由 {@link SlideGestureListener} 处理;抬手时拖出三分之一以上即滑出关闭(手动关闭),否则弹回原位。
 */
public class NoticeView extends FrameLayout {
    private static final long ANIM_DURATION = 200L;

    /** 滑动方向:0 未确定,1 向左,2 向右,3 向上 */
    public int direction;
    /** 可拖到的最大 Y(不能往下拖) */
    public float maxOffsetY;
    /** 单击时的坐标 */
    public float touchX;
    public float touchY;
    public boolean dismissed;

    private final GestureDetector gestureDetector;
    private ADSuyiNoticeListener notificationListener;

    public NoticeView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new SlideGestureListener(this));
    }

    public ADSuyiNoticeListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(ADSuyiNoticeListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (direction == 0) {
            maxOffsetY = top;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissed) {
            return false;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onRelease();
        }
        return handled || super.onTouchEvent(event);
    }

    private void onRelease() {
        if (direction == 0 || getVisibility() != VISIBLE) {
            return;
        }
        boolean farEnough = direction == 3
                ? Math.abs(getTranslationY()) > getHeight() / 3f
                : Math.abs(getTranslationX()) > getWidth() / 3f;
        if (farEnough) {
            dismiss(false);
        } else {
            direction = 0;
            animate().translationX(0).translationY(0).setDuration(ANIM_DURATION).setListener(null).start();
        }
    }

    /**
     * 滑出后关闭,动画结束时回调 onAutoDismiss / onManuallyDismiss。
     *
     * @param autoDismiss 到时自动关闭(向上滑出)还是被手动划走
     */
    public void dismiss(boolean autoDismiss) {
        if (dismissed) {
            return;
        }
        float toX = getTranslationX();
        float toY = getTranslationY();
        if (direction == 1) {
            toX = -getWidth();
        } else if (direction == 2) {
            toX = getWidth();
        } else {
            toY = -getBottom();
        }
        animate().translationX(toX).translationY(toY).setDuration(ANIM_DURATION)
                .setListener(new DismissAnimListener(this, autoDismiss)).start();
    }

    /** 停止动画,不再回调 */
    public void release() {
        notificationListener = null;
        animate().cancel();
    }
}
