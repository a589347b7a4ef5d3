// Stand-in for the ADSuyi admobile adapter's loader (not in the tree): asks the admobile SDK (AdClientImpl, in the tree,
// started with the app's admobile ids) for an inner notice ad (AdmobileInnerNoticeAdInfo).
package cn.zalretro.adsuyi.adapter.admobile.loader;

import cn.zalretro.adsuyi.ad.ADSuyiInnerNoticeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.AdmobileInnerNoticeAdInfo;

public class InnerNoticeAdLoader extends AdmobileAdLoader<ADSuyiInnerNoticeAd, ADSuyiInnerNoticeAdListener> {
    @Override
    public void loadAd(ADSuyiInnerNoticeAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiInnerNoticeAdListener listener) {
        request(platformPosId, "INNER_NOTICE", listener, info -> {
            AdmobileInnerNoticeAdInfo received = new AdmobileInnerNoticeAdInfo(platformPosId.getPlatformPosId());
            adInfo = received;
            received.setAdapterAdInfo(info);
            received.setAdListener(listener);
            listener.onAdReceive(received);
            listener.onAdReady(received);
        });
    }
}
