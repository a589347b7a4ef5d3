// Stand-in for the ADSuyi admobile adapter's loader (not in the tree): asks the admobile SDK (AdClientImpl, in the tree,
// started with the app's admobile ids) for an ad shown as an interstitial (AdmobileInterstitialAdInfo, in a template picked
// by its material: video or picture).
package cn.zalretro.adsuyi.adapter.admobile.loader;

import zalverio.library.ad.IAdmobileAdClient;
import zalverio.library.ad.listener.AdLoadListener;
import zalverio.library.ad.nativead.AdInfo;
import zalverio.library.business.ad.AdClientImpl;
import zalverio.library.config.AdmAdConfig;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.AdmobileInterstitialAdInfo;

public class InterstitialAdLoader implements ADSuyiAdapterLoader<ADSuyiInterstitialAd, ADSuyiInterstitialAdListener> {
    private IAdmobileAdClient client;
    private AdmobileInterstitialAdInfo adInfo;

    @Override
    public void loadAd(ADSuyiInterstitialAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiInterstitialAdListener listener) {
        AdmAdConfig.getInstance().init(ADSuyiSdk.getInstance().getContext(), platformPosId.getAppId(), platformPosId.getAppKey());
        client = new AdClientImpl();
        client.loadAd(false, false, "INFORMATION", platformPosId.getPlatformPosId(), null, new AdLoadListener() {
            @Override
            public void onSuccess(AdInfo info) {
                adInfo = new AdmobileInterstitialAdInfo(platformPosId.getPlatformPosId());
                // 模板:4 视频,1 整图
                adInfo.setStyle(info.isVideo() ? 4 : 1);
                adInfo.setAdapterAdInfo(info);
                adInfo.setAdListener(listener);
                listener.onAdReceive(adInfo);
                listener.onAdReady(adInfo);
            }

            @Override
            public void onFailed(String msg) {
                listener.onAdFailed(ADSuyiError.createErrorDesc("admobile", platformPosId.getPlatformPosId(), -1, msg));
            }
        });
    }

    @Override
    public void release() {
        if (client != null) {
            client.release();
            client = null;
        }
        if (adInfo != null) {
            adInfo.release();
            adInfo = null;
        }
    }
}
