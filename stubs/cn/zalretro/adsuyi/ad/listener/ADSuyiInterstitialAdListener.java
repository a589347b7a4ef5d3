// Stand-in for the ADSuyi ad SDK: interstitial ad callbacks.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;

public interface ADSuyiInterstitialAdListener extends ADSuyiAdListener<ADSuyiAdInfo> {
    void onAdReady(ADSuyiInterstitialAdInfo adInfo);
}
