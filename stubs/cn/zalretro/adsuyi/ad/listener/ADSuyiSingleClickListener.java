// Stand-in for the ADSuyi ad SDK: click listener that drops repeated clicks within half a second.
package cn.zalretro.adsuyi.ad.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class ADSuyiSingleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MILLIS = 500L;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MILLIS) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    /** 不经防抖直接执行一次点击 */
    public void performClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
