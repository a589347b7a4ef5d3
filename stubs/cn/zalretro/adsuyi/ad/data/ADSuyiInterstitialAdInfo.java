// Stand-in for the ADSuyi ad SDK: an interstitial ad, shown once from an Activity.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

public interface ADSuyiInterstitialAdInfo extends ADSuyiAdInfo {
    boolean isReady();

    boolean hasShown();

    boolean hasExpired();

    void showInterstitial(Activity activity);
}
