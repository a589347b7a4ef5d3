/*
 * Wraps a platform Dialog with no title, a ProgressBar as its content and a transparent window
 * background; it neither shows nor dismisses itself.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载框:透明背景上的一个转圈进度条;加载中不能被返回键/点外部取消。
 */
public final class LoadingDialog {
    public final Dialog popup;

    public LoadingDialog(Activity activity) {
        popup = new Dialog(activity);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(new ProgressBar(activity));
        Window window = popup.getWindow();
        // getWindow is declared nullable, so the background is set only when a window is returned.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** 加载中时不可取消,加载结束(如失败)后可由用户关闭 */
    public void setLoading(boolean loading) {
        // The back key and outside touches follow the same flag; setLoading(false) allows both to
        // cancel, and setLoading(true) blocks both.
        popup.setCancelable(!loading);
        popup.setCanceledOnTouchOutside(!loading);
    }
}
