/*
 * ImageSpan that draws its drawable with its vertical middle on the middle of the text line, moved
 * right by offset pixels. getSize also rewrites the line's font metrics so the line is sized
 * around the drawable. Both methods read the drawable's current bounds, so those bounds must be
 * set before the span is measured or drawn.
 */
package app.view.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * ImageSpan that draws its drawable vertically centered on the text line,
 * shifted horizontally by an offset.
 *
 * */
public final class CenteredImageSpan extends ImageSpan {
    public final int offset;

    public CenteredImageSpan(Drawable drawable, int align, int offset, int alignDrawable) {
        super(drawable);
        Intrinsics.checkNotNull(drawable);
        // bit 2 of the mask selects the default offset of 0
        int align2 = (alignDrawable & 2) != 0 ? 0 : align;
        int align3 = alignDrawable & 4;
        // Only the chosen offset is kept. draw adds it to x, so a negative value moves the image
        // left.
        this.offset = align2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");

        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        float translationX = this.offset + x;
        // Baseline plus the average of ascent (negative) and descent gives the text's middle: y
        // 100, ascent -30 and descent 10 give (200 - 20) / 2 = 90.
        int centeredTextY = (y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2;
        Intrinsics.checkNotNullExpressionValue(drawable, "b");
        // bounds.bottom is taken as the full height, which holds when the bounds' top is 0. With
        // bottom 40 the image starts at 90 - 20 = 70 and spans 70 to 110.
        int halfHeight = drawable.getBounds().bottom / 2;
        int translationY = centeredTextY - halfHeight;

        canvas.save();
        canvas.translate(translationX, translationY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt paintMetrics) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");

        Drawable drawable = getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "d");
        Rect bounds = drawable.getBounds();
        // Metrics are null when only the width is asked for. Otherwise the line reserves half the
        // drawable height above and below, raised by a quarter of the font height: drawable 40 and
        // font 40 give ascent -30 and descent 10.
        if (paintMetrics != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            int halfDrawableHeight = (bounds.bottom - bounds.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            int descent = halfDrawableHeight - quarterFontHeight;
            int ascent = -(halfDrawableHeight + quarterFontHeight);
            paintMetrics.top = ascent;
            paintMetrics.ascent = ascent;
            paintMetrics.bottom = descent;
            paintMetrics.descent = descent;
        }
        // bounds.right is the advance width, which equals the image width when left is 0.
        int width = bounds.right;
        return width;
    }
}
