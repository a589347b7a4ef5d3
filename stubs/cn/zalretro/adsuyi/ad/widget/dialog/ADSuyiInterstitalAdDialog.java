// Stand-in for the ADSuyi ad SDK: the dialog an ad source's interstitial view is shown in; closing it reports the ad closed.
package cn.zalretro.adsuyi.ad.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

public class ADSuyiInterstitalAdDialog extends Dialog {
    private static final float DIM_AMOUNT = 0.6f;

    private ADSuyiInterstitialAdListener listener;
    private ADSuyiAdInfo adInfo;

    public ADSuyiInterstitalAdDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(dialog -> {
            if (listener != null && adInfo != null) {
                listener.onAdClose(adInfo);
            }
            listener = null;
        });
    }

    /** 以插屏视图为内容;对话框关闭(关闭按钮或返回键)时回调广告关闭 */
    public void renderInterstitalAd(View interstitialView, ADSuyiAdInfo adInfo, ADSuyiInterstitialAdListener listener) {
        this.adInfo = adInfo;
        this.listener = listener;
        setContentView(interstitialView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(DIM_AMOUNT);
        }
    }

    /** 释放:不再回调,关掉仍在显示的对话框 */
    public void release() {
        listener = null;
        adInfo = null;
        if (isShowing()) {
            dismiss();
        }
    }
}
