// Stand-in for the ADSuyi Kuaishou adapter's loader (not in the tree): asks the Kuaishou SDK for a self-rendered ad shown as the inner notice; KsNativeListener carries it back.
package cn.zalretro.adsuyi.adapter.ksad.loader;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import cn.zalretro.adsuyi.ad.ADSuyiInnerNoticeAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.adapter.ksad.listener.KsNativeListener;

public class InnerNoticeAdLoader implements ADSuyiAdapterLoader<ADSuyiInnerNoticeAd, ADSuyiInnerNoticeAdListener> {
    private KsNativeListener listener;

    @Override
    public void loadAd(ADSuyiInnerNoticeAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiInnerNoticeAdListener adListener) {
        listener = new KsNativeListener(platformPosId.getPlatformPosId(), adListener);
        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(Long.parseLong(platformPosId.getPlatformPosId())).build(), listener);
    }

    @Override
    public void release() {
        if (listener != null) {
            listener.release();
            listener = null;
        }
    }
}
