/*
 * Plays a GIF decoded with android.graphics.Movie from the resource given in android:src. Each
 * onDraw picks a frame from lastFrameTime modulo the GIF's duration and scales it to fit, centred
 * in the view. While the view is shown, onDraw then posts GifRedrawTask to run about FRAME_DELAY
 * after lastFrameUptime. Posting stops once the view is hidden, and pending posts are removed on
 * detach.
 */
package com.fendedex.comic.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import app.view.helper.GifRedrawTask;

/**
 * 逐帧播放 GIF 的 View。GIF 取自布局里的 android:src（drawable 或 raw 资源），
 * 每帧由 {@link GifRedrawTask} 记下时间并重绘。
 */
public final class GifView extends View {
    /** 一帧的间隔（ms）。 */
    private static final long FRAME_DELAY = 16L;
    /** GIF 没有时长信息时按 1 秒循环。 */
    private static final int DEFAULT_DURATION = 1000;

    /** 最近一次重绘的时间（System.currentTimeMillis），决定显示哪一帧。 */
    public long lastFrameTime;
    /** 最近一次重绘的开机时间（SystemClock.uptimeMillis），下一帧在它之后 FRAME_DELAY 重绘。 */
    public long lastFrameUptime;

    private Movie movie;
    private final GifRedrawTask redrawTask = new GifRedrawTask(this);

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Forces software rendering for this view's drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        // This is 0 when android:src is absent. movie then stays null, and the view measures and
        // draws as a plain View.
        int resId = a.getResourceId(0, 0);
        a.recycle();
        if (resId != 0) {
            this.movie = Movie.decodeStream(getResources().openRawResource(resId));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Asks for the GIF's own pixel size. resolveSize lets an EXACTLY spec override it and an
        // AT_MOST spec cap it.
        setMeasuredDimension(resolveSize(this.movie.width(), widthMeasureSpec),
                resolveSize(this.movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Movie movie = this.movie;
        if (movie == null || movie.width() == 0 || movie.height() == 0) {
            return;
        }
        int duration = movie.duration();
        // A GIF that reports no duration loops every DEFAULT_DURATION ms instead of dividing by
        // zero below.
        if (duration <= 0) {
            duration = DEFAULT_DURATION;
        }
        // Example: duration 800 and lastFrameTime 12345 give frame time 345.
        movie.setTime((int) (this.lastFrameTime % duration));
        // 按比例缩放到 View 内居中显示
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2f, (getHeight() - movie.height() * scale) / 2f);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0f, 0f);
        canvas.restore();
        if (isShown()) {
            // Removing the task first keeps at most one redraw pending.
            removeCallbacks(this.redrawTask);
            // Example: lastFrameUptime 1000 and now 1010 give a delay of 6 ms; a late frame gets
            // 0.
            postDelayed(this.redrawTask, Math.max(0L, this.lastFrameUptime + FRAME_DELAY - SystemClock.uptimeMillis()));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the redraw loop so nothing is posted for a detached view.
        removeCallbacks(this.redrawTask);
        super.onDetachedFromWindow();
    }
}
