/*
 * Lets a nested-scrolling child be dragged past its ends and springs it back. onNestedScroll turns
 * the child's leftover touch distance into offset. onNestedPreScroll takes offset back when the
 * finger reverses. setOffset moves every child by translationY and reports the new value. When the
 * touch stream stops, release compares offset with threshold to choose refresh, load more or a
 * plain bounce, and animateTo tweens offset to the target. Fling scrolls are accepted but never
 * move the content.
 */
package com.shulin.tools.widget.nestedscrolling;

import android.animation.Animator;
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

import app.ui.refresh.SpringEndListener;

/**
 * 弹性布局：内容（RecyclerView、SpringScrollView 等嵌套滑动的子 View）滑到头后还能继续拖出一段，
 * 松手后弹回。下拉超过阈值松手刷新，上拉超过阈值松手加载更多；拖动中把偏移报给 OnOutOfBoundsListener。
 */
public final class SpringLayout extends FrameLayout implements NestedScrollingParent3 {

  public interface OnRefreshLoadMoreListener {
    void onRefresh();

    void onLoadMore();
  }

  public interface OnOutOfBoundsListener {
    /**
     * @param offset 内容被拖出的距离，下拉为正，上拉为负
     */
    void onOutOfBounds(float offset);
  }

  public interface OnSpringListener {
    /**
     * 下拉超过阈值后松手
     */
    void onPullDown();

    /**
     * 上拉超过阈值后松手
     */
    void onPullUp();
  }

  /**
   * 手指滑动的距离换成内容偏移的比例
   */
  private static final float DAMPING = 0.5f;

  public boolean refreshEnabled;
  /**
   * Gates only the onLoadMore call in release; the pull-up bounce and onPullUp still happen when
   * it is false.
   */
  private boolean loadMoreEnabled;
  private OnRefreshLoadMoreListener onRefreshLoadMoreListener;
  private OnOutOfBoundsListener onOutOfBoundsListener;
  private OnSpringListener onSpringListener;
  private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
  /**
   * 触发刷新、加载的偏移
   */
  private final float threshold;
  /**
   * Current translation of the children in px, positive when pulled down; it is written only
   * through setOffset, so the children and the listener stay in step.
   */
  private float offset;
  /**
   * The running tween, or null; at most one runs because animateTo cancels the previous one first.
   */
  private ValueAnimator animator;

  public SpringLayout(Context context) {
    this(context, null);
  }

  public SpringLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Sixty density-independent pixels in px. With density 2.0 this is 120 px of translation,
    // which at DAMPING 0.5 takes 240 px of finger travel past the content's end.
    threshold = 60 * context.getResources().getDisplayMetrics().density;
  }

  public void setRefreshEnabled(boolean refreshEnabled) {
    this.refreshEnabled = refreshEnabled;
  }

  public void setLoadMoreEnabled(boolean loadMoreEnabled) {
    this.loadMoreEnabled = loadMoreEnabled;
  }

  public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener onRefreshLoadMoreListener) {
    this.onRefreshLoadMoreListener = onRefreshLoadMoreListener;
  }

  public void setOnOutOfBoundsListener(OnOutOfBoundsListener onOutOfBoundsListener) {
    this.onOutOfBoundsListener = onOutOfBoundsListener;
  }

  public void setOnSpringListener(OnSpringListener onSpringListener) {
    this.onSpringListener = onSpringListener;
  }

  /**
   * 通知刷新，然后弹回
   */
  public void startRefresh() {
    if (onRefreshLoadMoreListener != null) {
      onRefreshLoadMoreListener.onRefresh();
    }
    springBack(this);
  }

  /**
   * 内容弹回原位
   */
  public static void springBack(SpringLayout layout) {
    layout.animateTo(0, null);
  }

  private void animateTo(float target, Animator.AnimatorListener listener) {
    // Cancelling first means the new tween starts from whatever offset the old one had reached.
    cancelAnimation();
    animator = ValueAnimator.ofFloat(offset, target);
    animator.setDuration(300L);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.addUpdateListener(animation -> setOffset((float) animation.getAnimatedValue()));
    if (listener != null) {
      animator.addListener(listener);
    }
    animator.start();
  }

  private void cancelAnimation() {
    if (animator != null) {
      // Listeners are removed before cancel because cancel would otherwise call their
      // onAnimationCancel and onAnimationEnd, running the end listener of a release the user has
      // just interrupted.
      animator.removeAllListeners();
      animator.cancel();
      animator = null;
    }
  }

  private void setOffset(float offset) {
    this.offset = offset;
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setTranslationY(offset);
    }
    if (onOutOfBoundsListener != null) {
      onOutOfBoundsListener.onOutOfBounds(offset);
    }
  }

  /**
   * 松手：超过阈值时先停在阈值处，再由 SpringEndListener 刷新或弹回
   */
  private void release() {
    if (offset == 0) {
      return;
    }
    // With threshold 120: an offset of 150 counts as a pull down and settles at 120, an offset of
    // -130 counts as a pull up and settles at -120, and 90 or -90 springs straight back to 0.
    if (offset >= threshold) {
      if (onSpringListener != null) {
        onSpringListener.onPullDown();
      }
      animateTo(threshold, new SpringEndListener(this, -1));
    } else if (offset <= -threshold) {
      if (onSpringListener != null) {
        onSpringListener.onPullUp();
      }
      // onLoadMore is called at release time, before the bounce to -threshold starts; onPullUp
      // fires whether or not loading is enabled.
      if (loadMoreEnabled && onRefreshLoadMoreListener != null) {
        onRefreshLoadMoreListener.onLoadMore();
      }
      animateTo(-threshold, new SpringEndListener(this, 1));
    } else {
      springBack(this);
    }
  }

  @Override public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
    return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
  }

  @Override public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    parentHelper.onNestedScrollAccepted(child, target, axes, type);
    // A new drag stops a running bounce, so the finger takes over from the current offset instead
    // of fighting the tween.
    if (type == ViewCompat.TYPE_TOUCH) {
      cancelAnimation();
    }
  }

  @Override public void onStopNestedScroll(@NonNull View target, int type) {
    parentHelper.onStopNestedScroll(target, type);
    if (type == ViewCompat.TYPE_TOUCH) {
      release();
    }
  }

  /**
   * 内容已被拖出时，反方向的滑动先用来收回偏移
   */
  @Override public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
    if (type != ViewCompat.TYPE_TOUCH || offset == 0) {
      return;
    }
    // Only scrolls pointing back toward the rest position are taken here. Same-direction scrolls
    // go to the child first and arrive in onNestedScroll as leftover.
    if ((offset > 0 && dy > 0) || (offset < 0 && dy < 0)) {
      float next = offset - dy * DAMPING;
      // With offset 30 and dy 80, next is 30 - 40 = -10, which crosses zero, so only 60 px are
      // consumed to bring offset to 0 and the child gets the other 20. With dy 20, next is 20 and
      // keeps its sign, so all 20 px are consumed.
      if (Math.signum(next) != Math.signum(offset)) {
        consumed[1] = (int) (offset / DAMPING);
        setOffset(0);
      } else {
        consumed[1] = dy;
        setOffset(next);
      }
    }
  }

  /**
   * 内容滑到头后剩下的滑动用来拖出内容
   */
  @Override public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
    if (type == ViewCompat.TYPE_TOUCH && dyUnconsumed != 0) {
      // The child is at its end, so leftover dy moves the content at half rate. Pulling down 40 px
      // at the top (dyUnconsumed -40) raises offset by 20.
      setOffset(offset - dyUnconsumed * DAMPING);
      // The whole leftover is reported as consumed, so no ancestor sees it.
      consumed[1] += dyUnconsumed;
    }
  }

  @Override public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
  }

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

  /**
   * 内容被拖出时不让内容惯性滑动
   */
  @Override public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    // Returning true tells the child the fling is taken; release, run from onStopNestedScroll,
    // animates the offset instead.
    return offset != 0;
  }

  @Override public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
    return false;
  }

  @Override public int getNestedScrollAxes() {
    return parentHelper.getNestedScrollAxes();
  }
}
