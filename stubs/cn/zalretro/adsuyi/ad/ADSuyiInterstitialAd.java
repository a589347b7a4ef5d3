// Stand-in for the ADSuyi ad SDK: interstitial ad loader (filled with a placeholder; the app shows it from onAdReceive).
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.placeholder.PlaceholderInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

public class ADSuyiInterstitialAd extends ADSuyiAd<ADSuyiInterstitialAdListener> {

    public ADSuyiInterstitialAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void fill(ADSuyiInterstitialAdListener listener) {
        PlaceholderInterstitialAdInfo adInfo = new PlaceholderInterstitialAdInfo(listener);
        listener.onAdReceive(adInfo);
        if (!isReleased()) {
            listener.onAdReady(adInfo);
        }
    }
}
