/*
 * ImageView that keeps a 3:4 shape by rewriting the measure specs as EXACTLY before calling super.
 * A known width sets height = width × 4/3, and a fixed height alone sets width = height × 3/4.
 */
package com.shulin.tools.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 保持宽高比（宽 3 : 高 4，漫画竖封面）的图片：定了宽就按比例算高，只定了高就按比例算宽
 */
public final class RatioImageView extends AppCompatImageView {

  /**
   * 高 / 宽
   */
  private static final float RATIO = 4f / 3f;

  public RatioImageView(Context context) {
    this(context, null);
  }

  public RatioImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    // When both sizes are exact, the parent's sizes win and the ratio is ignored.
    if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else if (widthMode == MeasureSpec.EXACTLY || (heightMode != MeasureSpec.EXACTLY && widthMode == MeasureSpec.AT_MOST)) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.round(width * RATIO), MeasureSpec.EXACTLY));
    } else if (heightMode == MeasureSpec.EXACTLY) {
      int height = MeasureSpec.getSize(heightMeasureSpec);
      super.onMeasure(MeasureSpec.makeMeasureSpec(Math.round(height / RATIO), MeasureSpec.EXACTLY), heightMeasureSpec);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
