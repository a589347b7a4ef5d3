// Stand-in for the ADSuyi ad SDK: polls a view on the main thread until it is on screen, then reports the exposure once.
package cn.zalretro.adsuyi.ad.expose;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

public class ADSuyiExposeChecker {
    private static final long CHECK_INTERVAL_MILLIS = 200L;

    private final boolean checkVisibleArea;
    private final boolean checkWindowFocus;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ADSuyiExposeListener listener;
    private WeakReference<View> viewRef;
    private boolean exposed;

    /**
     * @param checkVisibleArea 需有一半以上面积在屏幕内
     * @param checkWindowFocus 需所在窗口获得焦点
     */
    public ADSuyiExposeChecker(boolean checkVisibleArea, boolean checkWindowFocus, ADSuyiExposeListener listener) {
        this.checkVisibleArea = checkVisibleArea;
        this.checkWindowFocus = checkWindowFocus;
        this.listener = listener;
    }

    public ADSuyiExposeChecker(ADSuyiExposeListener listener) {
        this(false, false, listener);
    }

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            View view = viewRef != null ? viewRef.get() : null;
            if (view == null || listener == null || exposed) {
                return;
            }
            if (isExposed(view)) {
                exposed = true;
                listener.onExpose();
            } else {
                handler.postDelayed(this, CHECK_INTERVAL_MILLIS);
            }
        }
    };

    private boolean isExposed(View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        if (checkWindowFocus && !view.hasWindowFocus()) {
            return false;
        }
        if (checkVisibleArea) {
            Rect rect = new Rect();
            if (!view.getGlobalVisibleRect(rect)) {
                return false;
            }
            long visible = (long) rect.width() * rect.height();
            long total = (long) view.getWidth() * view.getHeight();
            return visible * 2 >= total;
        }
        return true;
    }

    /** 开始检查(同一检查器只报一次曝光) */
    public void startExposeCheck(View view) {
        if (view == null || exposed) {
            return;
        }
        handler.removeCallbacks(checkTask);
        viewRef = new WeakReference<>(view);
        handler.post(checkTask);
    }

    public void releaseExposeCheck() {
        handler.removeCallbacks(checkTask);
        listener = null;
        viewRef = null;
    }
}
