package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import u.p.b.j;

public final class TouchDismissDialog extends Dialog {
    @Nullable
    public OnOutsideTouchListener listener;


    public TouchDismissDialog(@NotNull Context context, int themeId) {
        super(context, themeId);
        j.e(context, "context");
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        j.e(event, "event");
        if (listener != null) {
            Context context = getContext();
            j.d(context, "context");
            int x = (int) event.getX();
            int y = (int) event.getY();
            ViewConfiguration vc = ViewConfiguration.get(context);
            j.d(vc, "ViewConfiguration.get(context)");
            int slop = vc.getScaledWindowTouchSlop();
            Window window = getWindow();
            int isOutside = 0;
            if (window != null) {
                View decorView = window.getDecorView();
                if (x >= -slop && y >= -slop) {
                    j.d(decorView, "decorView");
                    if (x > decorView.getWidth() + slop || y > decorView.getHeight() + slop) {
                        isOutside = 1;
                    }
                } else {
                    isOutside = 1;
                }
            }
            if (isOutside != 0) {
                OnOutsideTouchListener listener = TouchDismissDialog.this.listener;
                j.c(listener);
                listener.onOutsideTouch();
            }
        }
        return super.onTouchEvent(event);
    }

    @FunctionalInterface
    public interface OnOutsideTouchListener {
        void onOutsideTouch();
    }
}
