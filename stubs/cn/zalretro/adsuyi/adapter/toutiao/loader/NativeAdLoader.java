// Stand-in for the ADSuyi Toutiao adapter's loader (not in the tree): asks Pangle for express feed ads of the requested
// width; ToutiaoNativeExpressAdapter renders them and hands on the ones that rendered.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

public class NativeAdLoader implements ADSuyiAdapterLoader<ADSuyiNativeAd, ADSuyiNativeAdListener> {
    private ToutiaoNativeExpressAdapter adapter;

    @Override
    public void loadAd(ADSuyiNativeAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiNativeAdListener adListener) {
        ADSuyiAdSize size = ad.getLocalExtraParams() != null ? ad.getLocalExtraParams().getAdSize() : null;
        int width = size != null && size.getWidth() > 0 ? size.getWidth() : ad.getActivity().getResources().getDisplayMetrics().widthPixels;
        int height = size != null ? size.getHeight() : 0;
        adapter = new ToutiaoNativeExpressAdapter(platformPosId.getPosId(), width, height, ad,
                platformPosId.getPlatformPosId(), adListener, null);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(platformPosId.getPlatformPosId()).setAdCount(1)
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
