/*
 * Acts as a horizontal nested-scroll parent for its first child. During a touch drag, scroll the
 * child can't use moves that child by half the distance, scroll back toward zero first pulls it
 * in, and releasing animates it back to 0. During a fling, the first unconsumed delta starts one
 * short bounce and every later leftover is reported as consumed. The older parent callbacks
 * forward to the typed ones as touch input, while contentView, its animator and flingBounced carry
 * state between callbacks.
 */
package com.shulin.tools.widget.nestedscrolling;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import app.ui.refresh.LayoutUpdateListener;
import app.ui.refresh.SpringBackListener;

/**
 * 横向弹性布局：横向滑动的内容（如横向 RecyclerView）滑到头后还能拖出一段，松手弹回；
 * 惯性滑到头时弹一下。内容的横向偏移随时报给 translationListener。
 */
public final class HorizontalSpringLayout extends FrameLayout implements NestedScrollingParent3 {

  public interface OnTranslationListener {
    void onTranslation(float translationX);
  }

  /**
   * Content moves 0.5 px per pixel of scroll, so dragging past the end feels resisted.
   */
  private static final float DAMPING = 0.5f;

  /**
   * Called from setTranslation, which only the touch paths use; the animations change translationX
   * without calling it.
   */
  public OnTranslationListener translationListener;
  /**
   * 被拖动的内容：第一个子 View
   */
  public View contentView;
  public final ValueAnimator.AnimatorUpdateListener updateListener = new LayoutUpdateListener(this);
  private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
  /**
   * 30 dp: how far a fling bounce moves the content.
   */
  private final float bounceDistance;
  /**
   * Set by the first fling bounce and cleared when a new non-touch scroll is accepted, so each
   * fling bounces at most once.
   */
  private boolean flingBounced;

  public HorizontalSpringLayout(Context context) {
    this(context, null);
  }

  public HorizontalSpringLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    bounceDistance = 30 * context.getResources().getDisplayMetrics().density;
  }

  @Override public void onViewAdded(View child) {
    super.onViewAdded(child);
    if (contentView == null) {
      contentView = child;
    }
  }

  private void setTranslation(float translationX) {
    contentView.setTranslationX(translationX);
    if (translationListener != null) {
      translationListener.onTranslation(translationX);
    }
  }

  @Override public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
    // Refuses scrolls without a horizontal axis, and refuses all scrolls when there is no child.
    return contentView != null && (axes & ViewCompat.SCROLL_AXIS_HORIZONTAL) != 0;
  }

  @Override public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    parentHelper.onNestedScrollAccepted(child, target, axes, type);
    if (type == ViewCompat.TYPE_TOUCH) {
      //接着拖动：停下弹回，不再回调
      contentView.animate().setListener(null);
      // The listener is cleared before cancel(), which would otherwise fire the old listener's
      // cancel and end callbacks.
      contentView.animate().cancel();
    } else {
      flingBounced = false;
    }
  }

  /**
   * 松手弹回
   */
  @Override public void onStopNestedScroll(@NonNull View target, int type) {
    parentHelper.onStopNestedScroll(target, type);
    if (type == ViewCompat.TYPE_TOUCH && contentView.getTranslationX() != 0) {
      // ViewPropertyAnimator keeps its listeners between animations, so the update listener is set
      // again and setListener(null) drops any end listener left from a bounce.
      contentView.animate().setUpdateListener(updateListener);
      contentView.animate().translationX(0).setDuration(300L)
          .setInterpolator(new DecelerateInterpolator()).setListener(null).start();
    }
  }

  /**
   * 内容已被拖出时，反方向的滑动先用来收回偏移
   */
  @Override public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
    float offset = contentView.getTranslationX();
    // Fling input, and content that isn't displaced, go straight to the child.
    if (type != ViewCompat.TYPE_TOUCH || offset == 0) {
      return;
    }
    // Only scroll pointing back toward 0 is taken: positive offset with positive dx, or negative
    // offset with negative dx.
    if ((offset > 0 && dx > 0) || (offset < 0 && dx < 0)) {
      float next = offset - dx * DAMPING;
      if (Math.signum(next) != Math.signum(offset)) {
        // On crossing zero, takes only the scroll needed to reach 0 and leaves the rest to the
        // child; for example, offset 10 and dx 30 give next -5, so 20 px are consumed and 10 go on
        // to the child.
        consumed[0] = (int) (offset / DAMPING);
        setTranslation(0);
      } else {
        // The whole dx is claimed although the content moves only half of it; offset 40 with dx 10
        // becomes 35.
        consumed[0] = dx;
        setTranslation(next);
      }
    }
  }

  /**
   * 拖到头后剩下的滑动用来拖出内容；惯性滑到头时弹一下再回来
   */
  @Override public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
    if (dxUnconsumed == 0) {
      return;
    }
    if (type == ViewCompat.TYPE_TOUCH) {
      // For example, dxUnconsumed -40 at the left end moves the content 20 px right, and the whole
      // 40 is reported as consumed.
      setTranslation(contentView.getTranslationX() - dxUnconsumed * DAMPING);
      consumed[0] += dxUnconsumed;
    } else {
      if (!flingBounced) {
        flingBounced = true;
        contentView.animate().setUpdateListener(updateListener);
        // Moves against the fling's direction by bounceDistance over 150 ms; SpringBackListener is
        // built with this layout and the content.
        contentView.animate().translationX(-Math.signum(dxUnconsumed) * bounceDistance).setDuration(150L)
            .setInterpolator(new DecelerateInterpolator())
            .setListener(new SpringBackListener(this, contentView)).start();
      }
      // Every leftover fling delta is claimed, whether it bounced or not.
      consumed[0] += dxUnconsumed;
    }
  }

  @Override public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    // A throwaway array, since this signature has no consumed output.
    onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
  }

  /**
   * The older callbacks carry no type and are treated as touch.
   */
  @Override public boolean onStartNestedScroll(View child, View target, int axes) {
    return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
  }

  @Override public void onNestedScrollAccepted(View child, View target, int axes) {
    onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
  }

  @Override public void onStopNestedScroll(View target) {
    onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
  }

  @Override public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
  }

  @Override public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
  }

  @Override public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    // Claims the fling while the content is displaced, so the child does not fling while
    // onStopNestedScroll animates the content back.
    return contentView.getTranslationX() != 0;
  }

  @Override public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
    return false;
  }

  @Override public int getNestedScrollAxes() {
    return parentHelper.getNestedScrollAxes();
  }
}
