// Stand-in for the ADSuyi admobile adapter's loader (not in the tree): asks the admobile SDK (AdClientImpl, in the tree,
// started with the app's admobile ids) for a feed ad, delivered as a template ad (NativeExpressAdapter) in the template
// style the config names for the source (PIC, FLOW, LEFT_PIC_FLOW ...).
package cn.zalretro.adsuyi.adapter.admobile.loader;

import java.util.Collections;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;

public class NativeAdLoader extends AdmobileAdLoader<ADSuyiNativeAd, ADSuyiNativeAdListener> {
    @Override
    public void loadAd(ADSuyiNativeAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiNativeAdListener listener) {
        request(platformPosId, "INFORMATION", listener, info -> {
            NativeExpressAdapter received = new NativeExpressAdapter(platformPosId.getPlatformPosId(), false, ad.getLocalExtraParams(), platformPosId.getTemplateType());
            adInfo = received;
            received.setAdapterAdInfo(info);
            received.setAdListener(listener);
            listener.onAdReceive(Collections.<ADSuyiNativeAdInfo>singletonList(received));
        });
    }
}
