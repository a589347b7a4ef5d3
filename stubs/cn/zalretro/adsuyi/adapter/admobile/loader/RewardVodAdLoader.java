// Stand-in for the ADSuyi admobile adapter's loader (not in the tree): asks the admobile SDK (AdClientImpl, in the tree,
// started with the app's admobile ids) for a rewarded video, delivered as RewardVodAdapter (in the tree), which plays it in
// the SDK's own page.
package cn.zalretro.adsuyi.adapter.admobile.loader;

import zalverio.library.ad.IAdmobileAdClient;
import zalverio.library.ad.listener.AdLoadListener;
import zalverio.library.ad.model.IAdmNativeRewardAd;
import zalverio.library.ad.nativead.AdInfo;
import zalverio.library.business.ad.AdClientImpl;
import zalverio.library.config.AdmAdConfig;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.RewardVodAdapter;

public class RewardVodAdLoader implements ADSuyiAdapterLoader<ADSuyiRewardVodAd, ADSuyiRewardVodAdListener> {
    private IAdmobileAdClient client;
    private RewardVodAdapter adInfo;

    @Override
    public void loadAd(ADSuyiRewardVodAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiRewardVodAdListener listener) {
        AdmAdConfig.getInstance().init(ADSuyiSdk.getInstance().getContext(), platformPosId.getAppId(), platformPosId.getAppKey());
        client = new AdClientImpl();
        client.loadAd(false, false, "REWARD_VIDEO", platformPosId.getPlatformPosId(), null, new AdLoadListener() {
            @Override
            public void onSuccess(AdInfo info) {
                adInfo = new RewardVodAdapter(platformPosId.getPlatformPosId());
                adInfo.setAdapterAdInfo((IAdmNativeRewardAd) info);
                adInfo.setAdListener(listener);
                listener.onAdReceive(adInfo);
                listener.onVideoCache(adInfo);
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
