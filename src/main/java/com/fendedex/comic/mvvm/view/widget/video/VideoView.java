/*
 * Subclass of the platform VideoView with only the two pass-through constructors, so it behaves
 * just like the platform class.
 */
package com.fendedex.comic.mvvm.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 视频列表条目里的视频播放控件，播放、暂停、跳转由 {@link android.widget.VideoView} 提供。
 */
public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
