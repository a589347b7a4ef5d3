/*
 * Collapsible long text. setContent stores the full text in fullText and shows it in full. The
 * EllipsizeOnPreDrawListener registered in the constructor does the collapsing before drawing,
 * using the public fields as its inputs and results. setMax, setSuffix and setSuffixColor only
 * store values and cause no relayout. trimToWidth cuts a string to a pixel width using textPaint.
 */
package com.fendedex.comic.mvvm.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.view.helper.EllipsizeOnPreDrawListener;

/**
 * 可收起的长文本：未展开时超过 {@link #maxLineCount} 行的内容在绘制前被截断，
 * 末尾接上 "..." 和彩色的后缀文字（如 "全文"）或图标（见 {@link EllipsizeOnPreDrawListener}）。
 */
public final class StretchTextView extends AppCompatTextView {
    /** 是否已展开（展开时显示全部内容）。 */
    public boolean isExpanded;
    /** 收起时最多显示的行数，{@link #setMax} 之前不截断。 */
    public int maxLineCount = Integer.MAX_VALUE;
    /** 完整内容。 */
    public String fullText;
    /** 收起时 "..." 后面的图标，为 0 时用后缀文字。 */
    public int ellipsisIconRes;
    /** 收起时 "..." 后面的后缀文字。 */
    public String expandText = "全文";
    /** 后缀文字的颜色资源。 */
    public int expandTextColor = android.R.color.holo_blue_light;
    /** 测量文字宽度用的画笔。 */
    public Paint textPaint;
    /** 截断后的内容。 */
    public SpannableString ellipsizedText;
    /** 当前显示的是否为截断后的内容。 */
    public boolean isEllipsized;

    public StretchTextView(Context context) {
        this(context, null);
    }

    public StretchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view's own paint, so measurements use the same size and typeface as the drawn text.
        this.textPaint = getPaint();
        // Registered once for the view's life; the collapsing happens in this listener just before
        // each draw.
        getViewTreeObserver().addOnPreDrawListener(new EllipsizeOnPreDrawListener(this));
    }

    public final void setMax(int max) {
        // Stores the limit only; it takes effect the next time the pre-draw listener runs.
        this.maxLineCount = max;
    }

    public final void setSuffix(String suffix) {
        this.expandText = suffix;
    }

    public final void setSuffixColor(int colorRes) {
        this.expandTextColor = colorRes;
    }

    /** 设置完整内容，绘制前按行数限制重新截断。 */
    public final void setContent(String content) {
        this.fullText = content;
        // Drops the previous cut so it is rebuilt from the new content instead of reusing stale
        // text.
        this.ellipsizedText = null;
        this.isEllipsized = false;
        setText(content);
    }

    /** 返回 text 在 maxWidth 宽度内能显示下的最长开头部分。 */
    public final String trimToWidth(String text, float maxWidth) {
        // A width of zero or less returns an empty string without measuring.
        if (maxWidth <= 0f) {
            return "";
        }
        // Counts the characters, from the start, that fit in maxWidth. With 20 px per character
        // and maxWidth 70 this gives 3.
        int count = this.textPaint.breakText(text, true, maxWidth, null);
        return text.substring(0, count);
    }
}
