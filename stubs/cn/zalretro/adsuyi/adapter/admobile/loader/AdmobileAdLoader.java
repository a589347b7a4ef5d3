// Stand-in for the ADSuyi admobile adapter's loaders (not in the tree): what the four have in common. A request starts the
// admobile SDK (AdClientImpl, in the tree) with the source's admobile ids and asks it for an ad of a type at the source's
// own position id; a failure goes to the listener, and release drops the request and the ad received.
package cn.zalretro.adsuyi.adapter.admobile.loader;

import java.util.function.Consumer;

import zalverio.library.ad.IAdmobileAdClient;
import zalverio.library.ad.listener.AdLoadListener;
import zalverio.library.ad.nativead.AdInfo;
import zalverio.library.business.ad.AdClientImpl;
import zalverio.library.config.AdmAdConfig;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

abstract class AdmobileAdLoader<A extends ADSuyiAd<L>, L extends ADSuyiAdListener<?>> implements ADSuyiAdapterLoader<A, L> {
    private IAdmobileAdClient client;
    /** the ad received, set by the subclass before it tells the listener */
    ADSuyiAdInfo adInfo;

    /** asks for an ad of type ("INFORMATION", "REWARD_VIDEO" ...); received makes the ad and tells the listener */
    void request(ADSuyiPlatformPosId platformPosId, String type, L listener, Consumer<AdInfo> received) {
        AdmAdConfig.getInstance().init(ADSuyiSdk.getInstance().getContext(), platformPosId.getAppId(), platformPosId.getAppKey());
        client = new AdClientImpl();
        client.loadAd(false, false, type, platformPosId.getPlatformPosId(), null, new AdLoadListener() {
            @Override
            public void onSuccess(AdInfo info) {
                received.accept(info);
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
