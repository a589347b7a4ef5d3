/*
 * Button that keeps its text on one line and scrolls it endlessly. Because isFocused is forced to
 * true, the scroll runs without the button taking real focus.
 */
package com.fendedex.comic.mvvm.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 文字单行循环滚动（跑马灯）的按钮，不需要获得焦点。
 */
public final class MarqueeButton extends AppCompatButton {

    public MarqueeButton(Context context) {
        this(context, null);
    }

    public MarqueeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Marquee ellipsizing only takes effect on single-line text.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
    }

    /** 跑马灯只在获得焦点时滚动，这里始终视为已获得焦点。 */
    @Override
    public boolean isFocused() {
        return true;
    }
}
