// Stand-in for the ADSuyi Kuaishou adapter's loader (not in the tree): asks the Kuaishou SDK for a splash ad; KsSplashListener carries it back.
package cn.zalretro.adsuyi.adapter.ksad.loader;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.adapter.ksad.listener.KsSplashListener;

public class SplashAdLoader implements ADSuyiAdapterLoader<ADSuyiSplashAd, ADSuyiSplashAdListener> {
    private KsSplashListener listener;

    @Override
    public void loadAd(ADSuyiSplashAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiSplashAdListener adListener) {
        listener = new KsSplashListener(platformPosId.getPlatformPosId(), adListener, null);
        KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(Long.parseLong(platformPosId.getPlatformPosId())).build(), listener);
    }

    @Override
    public void release() {
        if (listener != null) {
            listener.release();
            listener = null;
        }
    }
}
