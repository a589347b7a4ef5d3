// Stand-in for the ADSuyi Kuaishou adapter's internals: a loaded Kuaishou rewarded video ad.
package cn.zalretro.adsuyi.adapter.ksad.listener.result.ad;

import com.kwad.sdk.api.KsRewardVideoAd;

public class RewardVodAdResult {
    private final KsRewardVideoAd ad;

    public RewardVodAdResult(KsRewardVideoAd ad) {
        this.ad = ad;
    }

    public KsRewardVideoAd getAd() {
        return ad;
    }
}
