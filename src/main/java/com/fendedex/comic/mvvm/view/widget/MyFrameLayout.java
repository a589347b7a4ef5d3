/*
 * Plain FrameLayout with no added behaviour. It has only the XML constructor, so it must be
 * inflated from a layout.
 */
package com.fendedex.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 主页承载各个标签页的容器
 */
public final class MyFrameLayout extends FrameLayout {
    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
