/*
 * ImageView that writes its contentDescription as dark grey 12sp text, centred over the image
 * after the image is drawn. With no description, only the image is drawn.
 */
package com.fendedex.comic.mvvm.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 只靠图片示意的按钮（返回、关闭、清除……）：图片之上居中写出它的 contentDescription，
 * 图片缺失、只有占位形状时也看得出它是什么按钮。
 */
public final class WordImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetrics metrics;

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF333333);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the text follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // Cached once, since the text size is never changed afterwards.
        metrics = paint.getFontMetrics();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word != null) {
            // Centres the text vertically. For example, height 48 with ascent -11 and descent 3
            // gives a baseline of (48 + 11 - 3) / 2 = 28.
            canvas.drawText(word.toString(), getWidth() / 2f, (getHeight() - metrics.ascent - metrics.descent) / 2f, paint);
        }
    }
}
