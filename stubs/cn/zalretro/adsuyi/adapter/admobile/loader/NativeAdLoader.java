// Stand-in for the ADSuyi admobile adapter's loader (not in the tree): asks the admobile SDK (AdClientImpl, in the tree,
// started with the app's admobile ids) for a feed ad, delivered as a template ad (NativeExpressAdapter) in the template
// style the config names for the source (PIC, FLOW, LEFT_PIC_FLOW ...).
package cn.zalretro.adsuyi.adapter.admobile.loader;

import java.util.Collections;

import zalverio.library.ad.IAdmobileAdClient;
import zalverio.library.ad.listener.AdLoadListener;
import zalverio.library.ad.nativead.AdInfo;
import zalverio.library.business.ad.AdClientImpl;
import zalverio.library.config.AdmAdConfig;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;

public class NativeAdLoader implements ADSuyiAdapterLoader<ADSuyiNativeAd, ADSuyiNativeAdListener> {
    private IAdmobileAdClient client;
    private NativeExpressAdapter adInfo;

    @Override
    public void loadAd(ADSuyiNativeAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiNativeAdListener listener) {
        AdmAdConfig.getInstance().init(ADSuyiSdk.getInstance().getContext(), platformPosId.getAppId(), platformPosId.getAppKey());
        client = new AdClientImpl();
        client.loadAd(false, false, "INFORMATION", platformPosId.getPlatformPosId(), null, new AdLoadListener() {
            @Override
            public void onSuccess(AdInfo info) {
                adInfo = new NativeExpressAdapter(platformPosId.getPlatformPosId(), false, ad.getLocalExtraParams(), platformPosId.getTemplateType());
                adInfo.setAdapterAdInfo(info);
                adInfo.setAdListener(listener);
                listener.onAdReceive(Collections.<ADSuyiNativeAdInfo>singletonList(adInfo));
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
