// Stand-in for the ADSuyi admobile adapter's loader (not in the tree): asks the admobile SDK (AdClientImpl, in the tree,
// started with the app's admobile ids) for an ad shown as an interstitial (AdmobileInterstitialAdInfo, in a template picked
// by its material: video or picture).
package cn.zalretro.adsuyi.adapter.admobile.loader;

import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.AdmobileInterstitialAdInfo;

public class InterstitialAdLoader extends AdmobileAdLoader<ADSuyiInterstitialAd, ADSuyiInterstitialAdListener> {
    @Override
    public void loadAd(ADSuyiInterstitialAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiInterstitialAdListener listener) {
        request(platformPosId, "INFORMATION", listener, info -> {
            AdmobileInterstitialAdInfo received = new AdmobileInterstitialAdInfo(platformPosId.getPlatformPosId());
            adInfo = received;
            // 模板:4 视频,1 整图
            received.setStyle(info.isVideo() ? 4 : 1);
            received.setAdapterAdInfo(info);
            received.setAdListener(listener);
            listener.onAdReceive(received);
            listener.onAdReady(received);
        });
    }
}
