/*
 * Draws a centred row of rounded bars, one per data item, each widened and whitened in proportion
 * to its weight. setCount resizes the weights and selects the first dot. onPageScrolled splits a
 * weight of one between the current and target dots, so while they differ the row's total width
 * matches what onMeasure computed.
 */
package com.shulin.tools.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * 轮播指示器：一排圆点，当前页的点拉长变白，翻页时两点之间渐变
 */
public final class IndicatorView extends View {

  /**
   * White with alpha 0x80, used for unselected dots.
   */
  private static final int NORMAL_COLOR = 0x80FFFFFF;
  private static final int SELECTED_COLOR = Color.WHITE;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private final float dotSize;
  private final float selectedWidth;
  private final float gap;
  private int count;
  /**
   * 每个点被选中的程度，0~1
   */
  private float[] weights = new float[0];

  public IndicatorView(Context context) {
    this(context, null);
  }

  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    dotSize = 6 * density;
    selectedWidth = 14 * density;
    gap = 6 * density;
  }

  /**
   * 点的个数，选中第一个
   */
  public void setCount(int count) {
    this.count = count;
    weights = new float[count];
    if (count > 0) {
      weights[0] = 1;
    }
    requestLayout();
    invalidate();
  }

  /**
   * @param center 当前页的数据下标
   * @param right  正在滑向的那页的数据下标
   * @param offset 当前页所占的比例
   */
  public void onPageScrolled(int center, int right, float offset) {
    if (count == 0) {
      return;
    }
    // Clearing first leaves only two weighted dots; right is written before center, so when both
    // map to the same dot, center's offset wins.
    Arrays.fill(weights, 0);
    // For example, with four dots, center 1, right 2 and offset 0.25: dot 2 gets 0.75 and dot 1
    // gets 0.25.
    weights[Math.floorMod(right, count)] = 1 - offset;
    weights[Math.floorMod(center, count)] = offset;
    invalidate();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // At density 2 the dots are 12 px, the selected dot 28 px and the gaps 12 px, so four dots
    // need 28 + 3 × 24 = 100 px plus padding; zero dots measure 0 wide.
    int width = count == 0 ? 0 : (int) (selectedWidth + (count - 1) * (dotSize + gap)) + getPaddingLeft() + getPaddingRight();
    int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (count == 0) {
      return;
    }
    float total = selectedWidth + (count - 1) * (dotSize + gap);
    // Centres the row within the actual width, which resolveSize may have made differ from the
    // requested width.
    float left = (getWidth() - total) / 2f;
    float top = (getHeight() - dotSize) / 2f;
    float radius = dotSize / 2f;
    for (int i = 0; i < count; i++) {
      float w = weights[i];
      // Weight 0 gives dotSize and 1 gives selectedWidth; 0.5 lands halfway.
      float width = dotSize + (selectedWidth - dotSize) * w;
      rect.set(left, top, left + width, top + dotSize);
      paint.setColor(blend(NORMAL_COLOR, SELECTED_COLOR, w));
      canvas.drawRoundRect(rect, radius, radius, paint);
      left += width + gap;
    }
  }

  private static int blend(int from, int to, float ratio) {
    // Mixes each channel linearly and truncates to int; at ratio 0.5, alpha goes from 128 to 191.
    int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * ratio);
    int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio);
    int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio);
    int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio);
    return Color.argb(a, r, g, b);
  }
}
