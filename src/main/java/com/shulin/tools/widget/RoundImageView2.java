/*
 * ImageView rounded through its outline instead of a canvas clip. The outline provider reports a
 * rounded rectangle of the view's current size, and setClipToOutline makes rendering clip to it.
 */
package com.shulin.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片（封面用）：按轮廓裁成圆角矩形，连背景一起裁。圆角取布局里的 android:radius（默认 4dp）。
 */
public final class RoundImageView2 extends AppCompatImageView {

  public RoundImageView2(Context context) {
    this(context, null);
  }

  public RoundImageView2(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
    // Read once in pixels and captured by the provider below.
    final float radius = a.getDimension(0, 4 * context.getResources().getDisplayMetrics().density);
    a.recycle();
    setOutlineProvider(new ViewOutlineProvider() {
      @Override public void getOutline(View view, Outline outline) {
        // Uses the view's size each time the outline is requested, so it always covers the current
        // bounds.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
      }
    });
    setClipToOutline(true);
  }
}
