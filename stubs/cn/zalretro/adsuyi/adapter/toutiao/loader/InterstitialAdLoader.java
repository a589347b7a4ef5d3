// Stand-in for the ADSuyi Toutiao adapter's loader (not in the tree): asks Pangle for an interstitial express ad; ToutiaoExpressLoader carries it back.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

public class InterstitialAdLoader implements ADSuyiAdapterLoader<ADSuyiInterstitialAd, ADSuyiInterstitialAdListener> {
    /** 插屏模板的边长(dp) */
    private static final float SIZE_DP = 300;
    private ToutiaoExpressLoader loader;

    @Override
    public void loadAd(ADSuyiInterstitialAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiInterstitialAdListener adListener) {
        loader = new ToutiaoExpressLoader(ad, platformPosId.getPlatformPosId(), adListener, null);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(platformPosId.getPlatformPosId())
                .setExpressViewAcceptedSize(SIZE_DP, SIZE_DP).build();
        TTAdSdk.getAdManager().createAdNative(ad.getActivity()).loadInteractionExpressAd(adSlot, loader);
    }

    @Override
    public void release() {
        if (loader != null) {
            loader.release();
            loader = null;
        }
    }
}
