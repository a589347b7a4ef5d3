// Stand-in for the ADSuyi ad SDK: an interstitial ad shown as a grey placeholder dialog with a close button.
package cn.zalretro.adsuyi.ad.placeholder;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class PlaceholderInterstitialAdInfo extends PlaceholderAdInfo implements ADSuyiInterstitialAdInfo {
    private final ADSuyiInterstitialAdListener listener;
    private boolean shown;

    public PlaceholderInterstitialAdInfo(ADSuyiInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return !isReleased();
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    /** 展示后回调曝光;关闭(关闭按钮或返回键)时回调关闭 */
    @Override
    public void showInterstitial(Activity activity) {
        if (shown || isReleased()) {
            return;
        }
        shown = true;
        ADSuyiViewUtil.showPlaceholderDialog(activity, false, dialog -> listener.onAdClose(this));
        listener.onAdExpose(this);
    }
}
