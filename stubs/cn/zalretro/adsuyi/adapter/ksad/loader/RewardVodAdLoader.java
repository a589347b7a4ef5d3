// Stand-in for the ADSuyi Kuaishou adapter's loader (not in the tree): asks the Kuaishou SDK for a rewarded video; KsRewardVodListener carries it back.
package cn.zalretro.adsuyi.adapter.ksad.loader;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.adapter.ksad.listener.KsRewardVodListener;

public class RewardVodAdLoader implements ADSuyiAdapterLoader<ADSuyiRewardVodAd, ADSuyiRewardVodAdListener> {
    private KsRewardVodListener listener;

    @Override
    public void loadAd(ADSuyiRewardVodAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiRewardVodAdListener adListener) {
        // 竖屏播放,有声
        listener = new KsRewardVodListener(platformPosId.getPlatformPosId(), adListener, false, false, null);
        KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(Long.parseLong(platformPosId.getPlatformPosId())).build(), listener);
    }

    @Override
    public void release() {
        if (listener != null) {
            listener.release();
            listener = null;
        }
    }
}
