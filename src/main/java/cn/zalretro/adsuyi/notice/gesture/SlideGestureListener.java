/*
 * Gesture handler that lets a NoticeView follow the finger and treats a single tap as a click. The
 * first scroll that moves sideways or upward locks a direction, which is stored on the view. A tap
 * reports a non-deeplink click, then hides and releases the view.
 */
package cn.zalretro.adsuyi.notice.gesture;

import android.view.MotionEvent;
import android.view.View;

public class SlideGestureListener extends SimpleGestureListener {
    public final NoticeView noticeView;

    public SlideGestureListener(NoticeView view) {
        noticeView = view;
    }

    @Override
    public boolean onScroll(MotionEvent e, MotionEvent e2, float distanceX,
                            float distanceY) {
        // Offsets run from the gesture's start event to the current one, not from the per-step
        // distance arguments. Example: start (100,50) and current (130,40) give offsetX 30 and
        // offsetY -10, so the direction becomes 2.
        int offsetX = (int) (e2.getX() - e.getX());
        int offsetY = (int) (e2.getY() - e.getY());

        // 确定滑动方向（0 未确定，1 向左，2 向右，3 向上）
        if (noticeView.direction == 0) {
            // A tie in size goes to the vertical branch, and a downward move leaves the direction
            // at 0, so the view stays put and the next event tries again.
            if (Math.abs(offsetX) > Math.abs(offsetY)) {
                noticeView.direction = offsetX > 0 ? 2 : 1;
            } else if (offsetY < 0) {
                noticeView.direction = 3;
            }
        }

        // 跟随手指移动
        if (noticeView.direction != 0) {
            if (1 == noticeView.direction || 2 == noticeView.direction) {
                offsetY = 0;
            } else if (3 == noticeView.direction) {
                offsetX = 0;
            }
            noticeView.setX(noticeView.getX() + offsetX);
            // Y is capped at maxOffsetY, so the view cannot move past that limit.
            noticeView.setY(Math.min(noticeView.getY() + offsetY, noticeView.maxOffsetY));
        }

        // Returning false leaves the scroll unconsumed.
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The tap point is stored on the view before the listener is called.
        noticeView.touchX = e.getX();
        noticeView.touchY = e.getY();

        if (noticeView.getNotificationListener() != null) {
            noticeView.getNotificationListener().onClick(false);
        }
        noticeView.setVisibility(View.GONE);
        noticeView.release();
        return true;
    }
}
