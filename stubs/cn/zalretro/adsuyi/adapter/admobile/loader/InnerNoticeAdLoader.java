// Stand-in for the ADSuyi admobile adapter's loader (not in the tree): asks the admobile SDK (AdClientImpl, in the tree,
// started with the app's admobile ids) for an inner notice ad (AdmobileInnerNoticeAdInfo).
package cn.zalretro.adsuyi.adapter.admobile.loader;

import zalverio.library.ad.IAdmobileAdClient;
import zalverio.library.ad.listener.AdLoadListener;
import zalverio.library.ad.nativead.AdInfo;
import zalverio.library.business.ad.AdClientImpl;
import zalverio.library.config.AdmAdConfig;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.ADSuyiInnerNoticeAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.AdmobileInnerNoticeAdInfo;

public class InnerNoticeAdLoader implements ADSuyiAdapterLoader<ADSuyiInnerNoticeAd, ADSuyiInnerNoticeAdListener> {
    private IAdmobileAdClient client;
    private AdmobileInnerNoticeAdInfo adInfo;

    @Override
    public void loadAd(ADSuyiInnerNoticeAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiInnerNoticeAdListener listener) {
        AdmAdConfig.getInstance().init(ADSuyiSdk.getInstance().getContext(), platformPosId.getAppId(), platformPosId.getAppKey());
        client = new AdClientImpl();
        client.loadAd(false, false, "INNER_NOTICE", platformPosId.getPlatformPosId(), null, new AdLoadListener() {
            @Override
            public void onSuccess(AdInfo info) {
                adInfo = new AdmobileInnerNoticeAdInfo(platformPosId.getPlatformPosId());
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
