// Stand-in for the ADSuyi Kuaishou adapter's internals: a loaded Kuaishou splash ad.
package cn.zalretro.adsuyi.adapter.ksad.listener.result.ad;

import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashAdResult {
    private final KsSplashScreenAd ad;

    public SplashAdResult(KsSplashScreenAd ad) {
        this.ad = ad;
    }

    public KsSplashScreenAd getAd() {
        return ad;
    }
}
