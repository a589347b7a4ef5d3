/*
 * Draws the whole reading list through one translate-then-scale canvas transform, so all pages
 * zoom and pan together. Each touch goes first to the pinch detector, then to the tap/drag
 * detector, then to normal RecyclerView handling, so the list still scrolls vertically while
 * zoomed. Pinch and the animated double-tap zoom both go through applyScale, which keeps the focus
 * point fixed and clamps the offsets. Horizontal drags move only translateX; translateY changes
 * only when the scale changes. dispatchDraw reads scaleFactor, translateX and translateY, which
 * these paths share.
 */
package com.fendedex.comic.mvvm.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.RecyclerView;

import app.view.helper.ComicReadAnimatorListener;

/**
 * 漫画阅读列表：双指缩放、双击在原大小和 {@link #DOUBLE_TAP_SCALE} 倍之间切换，放大后可左右拖动；
 * 单击、滑动、快速滑动交给 {@link OnTouchGestureListener}。
 */
public final class ComicReadRecyclerView extends RecyclerView {
    /**
     * Lower bound for pinch zoom. At this scale clamp allows only 0, so the content snaps back to
     * its original position.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    /**
     * Used for both directions of the double-tap zoom animation.
     */
    private static final long ZOOM_DURATION = 300L;

    public interface OnTouchGestureListener {
        void onSingleTap(MotionEvent event);

        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    }

    /** 双击缩放动画进行中，期间不响应触摸。 */
    public boolean isAnimating;

    private OnTouchGestureListener touchGestureListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Current zoom. It is always in [MIN_SCALE, MAX_SCALE] because pinch clamps it and double tap
     * only targets 1 or 2.
     */
    private float scaleFactor = MIN_SCALE;
    /**
     * Screen offsets of the scaled content; each is always between size - size * scaleFactor and
     * 0.
     */
    private float translateX;
    private float translateY;

    public ComicReadRecyclerView(Context context) {
        this(context, null);
    }

    public ComicReadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (touchGestureListener != null) {
                    touchGestureListener.onSingleTap(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1, including a pinch zoom such as 2.5, goes back to 1. Only an
                // unzoomed list goes to 2.
                float target = scaleFactor > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE;
                zoomTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // When zoomed, a drag pans sideways. For example, a finger moving 30 px left gives
                // distanceX 30, so translateX drops by 30 before it is clamped.
                if (scaleFactor > MIN_SCALE) {
                    translateX = clamp(translateX - distanceX, getWidth());
                    invalidate();
                }
                // e1 can be null when the detector did not see the down event; the listener is
                // skipped in that case.
                if (e1 != null && touchGestureListener != null) {
                    touchGestureListener.onScroll(e1, e2, distanceX, distanceY);
                }
                // The return values of these callbacks are ignored: dispatchTouchEvent always
                // passes the event on to super.
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && touchGestureListener != null) {
                    touchGestureListener.onFling(e1, e2, velocityX, velocityY);
                }
                return false;
            }
        });
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Applies this frame's pinch ratio to the current zoom and keeps the result in [1,
                // 3]. For example, 2.8 × 1.2 = 3.36 becomes 3.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scaleFactor * detector.getScaleFactor()));
                applyScale(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public final void setOnTouchGestureListener(OnTouchGestureListener listener) {
        this.touchGestureListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true swallows every event, including the up event, while isAnimating is set,
        // so neither the detectors nor the list react during the zoom.
        if (this.isAnimating) {
            return true;
        }
        // The scale detector runs first, so a pinch updates scaleFactor before onScroll clamps
        // translateX against it.
        this.scaleDetector.onTouchEvent(ev);
        this.gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Translate comes before scale, so a child point x lands at translateX + x * scaleFactor
        // on screen.
        canvas.translate(this.translateX, this.translateY);
        canvas.scale(this.scaleFactor, this.scaleFactor);
        super.dispatchDraw(canvas);
        // Undoes the transform so drawing after the children is not scaled.
        canvas.restore();
    }

    /** 以 (focusX, focusY) 为中心动画缩放到 target 倍。 */
    private void zoomTo(float target, float focusX, float focusY) {
        // Each animation frame calls applyScale with the same focus and a ratio of new over
        // previous scale, so the focus point stays fixed over the whole animation.
        ValueAnimator animator = ValueAnimator.ofFloat(this.scaleFactor, target);
        animator.setDuration(ZOOM_DURATION);
        animator.addUpdateListener(animation -> applyScale((Float) animation.getAnimatedValue(), focusX, focusY));
        animator.addListener(new ComicReadAnimatorListener(this));
        animator.start();
    }

    /** 缩放到 scale 倍，(focusX, focusY) 处的内容保持不动。 */
    private void applyScale(float scale, float focusX, float focusY) {
        // Scales the distance from the focus to the content origin. Example: going from 1 to 2 at
        // focusX 500 with translateX 0 gives 500 - 500 × 2 = -500, so content point 500 stays
        // under the finger.
        float ratio = scale / this.scaleFactor;
        this.translateX = focusX - (focusX - this.translateX) * ratio;
        this.translateY = focusY - (focusY - this.translateY) * ratio;
        // Must be set before the clamps below, because clamp reads scaleFactor to compute its
        // limit.
        this.scaleFactor = scale;
        this.translateX = clamp(this.translateX, getWidth());
        this.translateY = clamp(this.translateY, getHeight());
        invalidate();
    }

    /** 平移范围：放大后内容不露出边缘。 */
    private float clamp(float translate, int size) {
        // Example: width 1000 at scale 2 gives min -1000, so translateX is kept in [-1000, 0] and
        // neither edge shows past the view.
        float min = size - size * this.scaleFactor;
        return Math.max(min, Math.min(0f, translate));
    }
}
