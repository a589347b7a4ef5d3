// Stand-in for the ADSuyi Kuaishou adapter's internals: a loaded Kuaishou interstitial ad.
package cn.zalretro.adsuyi.adapter.ksad.listener.result.ad;

import com.kwad.sdk.api.KsInterstitialAd;

public class InterstitialAdResult {
    private final KsInterstitialAd ad;

    public InterstitialAdResult(KsInterstitialAd ad) {
        this.ad = ad;
    }

    public KsInterstitialAd getAd() {
        return ad;
    }
}
