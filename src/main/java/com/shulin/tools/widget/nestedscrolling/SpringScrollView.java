/*
 * A NestedScrollView that never draws the platform edge glow, so reaching an end inside a
 * SpringLayout shows only the parent's translation.
 */
package com.shulin.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 放在 {@link SpringLayout} 里的滚动视图：滑到头后把剩下的滑动交给 SpringLayout 拖出内容，自己不画边缘光晕
 */
public final class SpringScrollView extends NestedScrollView {

  public SpringScrollView(Context context) {
    this(context, null);
  }

  public SpringScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOverScrollMode(OVER_SCROLL_NEVER);
  }
}
