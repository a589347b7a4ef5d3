/*
 * ImageView that clips its content to a rounded rectangle path, which is rebuilt whenever the size
 * changes. onDraw clips the canvas to that path before the image draws and restores it afterwards;
 * the background, drawn before onDraw, is not clipped.
 */
package com.shulin.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：内容裁成圆角矩形。圆角取布局里的 android:radius（默认 4dp），
 * 超过短边一半时按一半算，所以正方形配大圆角就是圆形头像。
 */
public final class RoundImageView extends AppCompatImageView {

  private final Path path = new Path();
  private final RectF rect = new RectF();
  private final float radius;

  public RoundImageView(Context context) {
    this(context, null);
  }

  public RoundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
    // The value is in pixels. The default 4dp is 12 px at density 3.
    radius = a.getDimension(0, 4 * context.getResources().getDisplayMetrics().density);
    a.recycle();
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Caps the radius at half the short side. For example, 100×60 with radius 50 gives 30.
    float r = Math.min(radius, Math.min(w, h) / 2f);
    rect.set(0, 0, w, h);
    path.reset();
    path.addRoundRect(rect, r, r, Path.Direction.CW);
  }

  @Override protected void onDraw(Canvas canvas) {
    // restoreToCount with the saved count removes the clip even if super leaves extra saves.
    int save = canvas.save();
    canvas.clipPath(path);
    super.onDraw(canvas);
    canvas.restoreToCount(save);
  }
}
