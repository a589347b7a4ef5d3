/*
 * Filters repeated clicks. Every click goes to ClickTracker, but onSingleClick runs only when the
 * view id differs from the last dispatched one, or when more than 500 ms have passed since the
 * last dispatched click.
 */
package zalverio.library.listener;

import android.view.View;

import app.track.ClickTracker;

public abstract class SingleClickListener implements View.OnClickListener {
    private int lastViewId = 0;
    private long lastClickTime = 0;

    @Override
    final public void onClick(View v) {
        // Tracking happens before filtering, so suppressed clicks are still recorded.
        ClickTracker.trackViewOnClick(v);
        long clickTime = System.currentTimeMillis();
        int viewId = v.getId();

        // Switching views skips the time check: clicks on ids 1 and then 2 within 10 ms both
        // dispatch, while two clicks on id 1 within 500 ms dispatch only once.
        if (lastViewId != viewId) {
            lastViewId = viewId;
            dispatchSingleClick(v, clickTime);
        } else if ((clickTime - lastClickTime) > 500) {
            dispatchSingleClick(v, clickTime);
        }
    }

    /**
     * 首次点击或过了500ms再次点击
     */
    abstract public void onSingleClick(View v);

    private void dispatchSingleClick(View v, long clickTime) {
        lastClickTime = clickTime;
        onSingleClick(v);
    }
}
