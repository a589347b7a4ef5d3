// Stand-in for the ADSuyi admobile adapter's loader (not in the tree): asks the admobile SDK (AdClientImpl, in the tree,
// started with the app's admobile ids) for a rewarded video, delivered as RewardVodAdapter (in the tree), which plays it in
// the SDK's own page.
package cn.zalretro.adsuyi.adapter.admobile.loader;

import zalverio.library.ad.model.IAdmNativeRewardAd;

import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.RewardVodAdapter;

public class RewardVodAdLoader extends AdmobileAdLoader<ADSuyiRewardVodAd, ADSuyiRewardVodAdListener> {
    @Override
    public void loadAd(ADSuyiRewardVodAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiRewardVodAdListener listener) {
        request(platformPosId, "REWARD_VIDEO", listener, info -> {
            RewardVodAdapter received = new RewardVodAdapter(platformPosId.getPlatformPosId());
            adInfo = received;
            received.setAdapterAdInfo((IAdmNativeRewardAd) info);
            received.setAdListener(listener);
            listener.onAdReceive(received);
            listener.onVideoCache(received);
        });
    }
}
