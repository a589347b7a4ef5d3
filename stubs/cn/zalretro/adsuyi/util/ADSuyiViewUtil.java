// Stand-in for the ADSuyi ad SDK: view helpers, including the blank grey placeholder every ad is filled with.
package cn.zalretro.adsuyi.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ADSuyiViewUtil {

    private ADSuyiViewUtil() {
    }

    /** 把广告视图放进容器(先从原父容器中移出) */
    public static void addAdViewToAdContainer(ViewGroup container, View adView) {
        if (container == null || adView == null || adView.getParent() == container) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    /** 占位广告视图:一块灰色的 FrameLayout */
    public static FrameLayout newPlaceholderView(Context context) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /**
     * 以对话框展示占位广告并返回它:fullScreen 为全屏视频(不可手动关闭),否则为 300dp 见方、带关闭按钮的插屏。
     */
    public static Dialog showPlaceholderDialog(Activity activity, boolean fullScreen, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(activity, fullScreen ? android.R.style.Theme_NoTitleBar_Fullscreen : android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout view = newPlaceholderView(activity);
        int size = ViewGroup.LayoutParams.MATCH_PARENT;
        if (!fullScreen) {
            float density = activity.getResources().getDisplayMetrics().density;
            size = (int) (300 * density);
            TextView close = new TextView(activity);
            close.setText("✕");
            close.setTextSize(18);
            close.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
            close.setOnClickListener(v -> dialog.dismiss());
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(view, new ViewGroup.LayoutParams(size, size));
        dialog.setCancelable(!fullScreen);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        return dialog;
    }
}
