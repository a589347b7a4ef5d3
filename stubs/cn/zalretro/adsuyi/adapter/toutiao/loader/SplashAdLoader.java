// Stand-in for the ADSuyi Toutiao adapter's loader (not in the tree): asks Pangle for an express ad shown as the splash; ToutiaoSplashAdapter carries it back.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

public class SplashAdLoader implements ADSuyiAdapterLoader<ADSuyiSplashAd, ADSuyiSplashAdListener> {
    private ToutiaoSplashAdapter adapter;

    @Override
    public void loadAd(ADSuyiSplashAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiSplashAdListener adListener) {
        adapter = new ToutiaoSplashAdapter(ad.getActivity(), ad.getSplashAdContainer(), platformPosId.getPlatformPosId(), adListener, null);
        int width = ad.getActivity().getResources().getDisplayMetrics().widthPixels;
        int height = ad.getActivity().getResources().getDisplayMetrics().heightPixels;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(platformPosId.getPlatformPosId())
                .setExpressViewAcceptedSize(ADSuyiDisplayUtil.px2dp(width), ADSuyiDisplayUtil.px2dp(height)).build();
        TTAdSdk.getAdManager().createAdNative(ad.getActivity()).loadNativeExpressAd(adSlot, adapter);
    }

    @Override
    public void release() {
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }
}
