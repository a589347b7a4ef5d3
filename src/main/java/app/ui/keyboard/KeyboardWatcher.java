/*
 * Detects the soft keyboard on each global layout pass by comparing the root view's height with
 * the visible window frame. The threshold is derived from the activity's display metrics. The
 * constructor registers the watcher with the view tree, so callbacks start without a further call.
 * The keyboardOpen flag makes listeners hear onShown or onHidden once per change of state rather
 * than on every layout.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Listeners are kept in insertion order and notified in that order; there is no way to remove
     * one.
     */
    public final List<KeyboardListener> listeners;
    public final View rootView;
    /**
     * Starts false, so a keyboard already open at the first layout pass is reported as shown.
     */
    public boolean keyboardOpen;
    public Activity activity;

    public interface KeyboardListener {
        void onShown(int keyboardHeight);

        void onHidden();
    }

    public KeyboardWatcher(Activity activity, View activityRootView) {
        super();
        Intrinsics.checkNotNullParameter(activityRootView, "activityRootView");
        Intrinsics.checkNotNullParameter(activityRootView, "activityRootView");
        this.rootView = activityRootView;
        this.keyboardOpen = false;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.listeners = new LinkedList<>();
        this.activity = activity;
    }

    /**
     * Subscribe listener.
     *
     * @param listener listener implementation.
     */
    public final void addListener(KeyboardListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        View topView = this.rootView.getRootView();
        Intrinsics.checkNotNullExpressionValue(topView, "activityRootView.rootView");
        // Example: root height 2340 with visible frame top 0 and bottom 1500 gives a difference of
        // 840.
        int heightDiff = topView.getHeight() - (r.bottom - r.top);
        Float computedThreshold;
        Activity currentActivity = this.activity;
        if (currentActivity != null) {
            // Real screen size including system bars, read via reflection
            int[] realSize = new int[2];
            WindowManager realWindowManager = currentActivity.getWindowManager();
            Intrinsics.checkNotNullExpressionValue(realWindowManager, "activity.windowManager");
            Display defaultDisplay = realWindowManager.getDefaultDisplay();
            DisplayMetrics realMetrics = new DisplayMetrics();
            try {
                // If getRealMetrics cannot be looked up or invoked, the exception is printed and
                // realSize stays zeros.
                Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class)
                        .invoke(defaultDisplay, realMetrics);
                realSize[0] = realMetrics.widthPixels;
                realSize[1] = realMetrics.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = currentActivity.getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager, "activity.windowManager");
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // Threshold: twice the system bar height, at least 256px
            computedThreshold = (float) Math.max((realSize[1] - metrics.heightPixels) * 2, 256);
        } else {
            computedThreshold = null;
        }
        Float threshold = computedThreshold;
        Iterator iterator;
        KeyboardListener listener;
        if (!this.keyboardOpen) {
            // The activity must be non-null: with a null threshold this check throws.
            Intrinsics.checkNotNull(threshold);
            // The comparison is strict, and the return stops the hide check from running in the
            // same pass.
            if (heightDiff > threshold) {
                this.keyboardOpen = true;

                iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    listener = (KeyboardListener) iterator.next();
                    listener.onShown(heightDiff);
                }
                return;
            }
        }

        if (this.keyboardOpen) {
            Intrinsics.checkNotNull(threshold);
            // A difference exactly equal to the threshold changes neither state.
            if (heightDiff < threshold) {
                this.keyboardOpen = false;

                iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    listener = (KeyboardListener) iterator.next();
                    listener.onHidden();
                }
            }
        }

    }
}
