/*
 * Text toasts all go through showText, which reuses the single static toast so that a new message
 * replaces the visible one. The context-free show asks ActivityNavigator for the current context.
 * Icon toasts are built fresh on each call from a layout made in code, and never touch the shared
 * toast.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.navigation.ActivityNavigator;

/**
 * Toast 工具。文字提示共用一个 {@link #toast},新消息替换正在显示的旧消息;
 * 不带 Context 的方法用栈顶 Activity(没有时用应用 Context)。message 为 null 时不提示。
 */
public final class ToastUtils {

    /** 共用的文字 Toast,也供调用方直接创建、复用 */
    public static Toast toast;

    /**
     * Static methods only; the class cannot be instantiated.
     */
    private ToastUtils() {
    }

    private static void showText(Context context, String message, int duration) {
        if (context == null || message == null) {
            return;
        }
        if (toast == null) {
            // Built on the application context, so the reused toast does not hold on to an
            // activity after that activity ends.
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
        } else {
            // Resetting the text and duration on the existing instance replaces a visible message
            // instead of queuing another toast.
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void show(Context context, String message) {
        showText(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        showText(context, message, Toast.LENGTH_LONG);
    }

    public static void show(String message) {
        // If currentContext returns null, showText drops the message without any error.
        showText(ActivityNavigator.currentContext(), message, Toast.LENGTH_SHORT);
    }

    /** 居中的图标 + 文字提示,颜色均为颜色资源 id */
    public static void showIconToast(Context context, int iconRes, int backgroundColorRes, int textColorRes, String message) {
        showIcon(context, iconRes, backgroundColorRes, textColorRes, message);
    }

    private static void showIcon(Context context, int iconRes, int backgroundColorRes, int textColorRes, String message) {
        if (context == null || message == null) {
            return;
        }
        Context app = context.getApplicationContext();
        float density = app.getResources().getDisplayMetrics().density;
        // Padding and corner radius are dp values scaled by density. At density 3, 16 dp gives 48
        // px of padding and 8 dp gives a 24 px radius.
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(app);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(app, backgroundColorRes));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ImageView icon = new ImageView(app);
        icon.setImageResource(iconRes);
        layout.addView(icon);

        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(ContextCompat.getColor(app, textColorRes));
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, (int) (8 * density), 0, 0);
        layout.addView(text);

        // A new Toast is made on each call, so icon toasts are independent of the shared text
        // toast.
        Toast iconToast = new Toast(app);
        iconToast.setView(layout);
        iconToast.setGravity(Gravity.CENTER, 0, 0);
        iconToast.setDuration(Toast.LENGTH_SHORT);
        iconToast.show();
    }
}
