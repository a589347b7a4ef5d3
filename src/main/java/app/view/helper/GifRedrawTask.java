/*
 * Runnable that stamps the GifView's last-frame time both in wall-clock and in uptime
 * milliseconds, then invalidates the view so it is redrawn.
 */
package app.view.helper;

import android.os.SystemClock;

import com.fendedex.comic.mvvm.view.widget.GifView;

/**
 * Records the redraw time on the GifView and invalidates it.
 *
 * */
public final class GifRedrawTask implements Runnable {
    public final GifView gifView;

    public GifRedrawTask(GifView gifView) {
        this.gifView = gifView;
    }

    @Override
    public final void run() {
        this.gifView.lastFrameTime = System.currentTimeMillis();
        this.gifView.lastFrameUptime = SystemClock.uptimeMillis();
        this.gifView.invalidate();
    }
}
