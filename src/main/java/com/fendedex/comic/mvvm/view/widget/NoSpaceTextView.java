/*
 * TextView that turns off font padding when it is built, so its height fits the text's ascent and
 * descent without extra space.
 */
package com.fendedex.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 去掉字体上下额外留白（font padding）的 TextView。
 */
public final class NoSpaceTextView extends AppCompatTextView {

    public NoSpaceTextView(Context context) {
        this(context, null);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after super, so it overrides any includeFontPadding value that came from XML
        // attributes.
        setIncludeFontPadding(false);
    }
}
