/*
 * A Dialog that reports touches landing outside its window to an optional OnOutsideTouchListener,
 * while still passing every touch to Dialog's own handling. It measures each touch against the
 * decor view's size, widened on every side by the system window touch slop.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TouchDismissDialog extends Dialog {
    @Nullable
    public OnOutsideTouchListener listener;


    public TouchDismissDialog(@NotNull Context context, int themeId) {
        super(context, themeId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // With no listener, nothing is measured and the event goes straight to the superclass.
        if (listener != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int x = (int) event.getX();
            int y = (int) event.getY();
            ViewConfiguration vc = ViewConfiguration.get(context);
            Intrinsics.checkNotNullExpressionValue(vc, "ViewConfiguration.get(context)");
            int slop = vc.getScaledWindowTouchSlop();
            Window window = getWindow();
            // Stays 0 when the dialog has no window, so no outside touch is reported then.
            int isOutside = 0;
            if (window != null) {
                View decorView = window.getDecorView();
                // Example with slop 16 and a 400-wide decor view: x = -20 or x = 420 counts as
                // outside, while x = -10 or x = 410 still counts as inside.
                if (x >= -slop && y >= -slop) {
                    Intrinsics.checkNotNullExpressionValue(decorView, "decorView");
                    if (x > decorView.getWidth() + slop || y > decorView.getHeight() + slop) {
                        isOutside = 1;
                    }
                } else {
                    isOutside = 1;
                }
            }
            if (isOutside != 0) {
                OnOutsideTouchListener listener = TouchDismissDialog.this.listener;
                Intrinsics.checkNotNull(listener);
                listener.onOutsideTouch();
            }
        }
        // The superclass result is returned unchanged, so reporting an outside touch never
        // consumes the event.
        return super.onTouchEvent(event);
    }

    @FunctionalInterface
    public interface OnOutsideTouchListener {
        void onOutsideTouch();
    }
}
