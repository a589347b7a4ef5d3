// Stand-in for the ADSuyi Kuaishou adapter's loader (not in the tree): asks the Kuaishou SDK for express feed ads, each
// delivered as a KsNativeExpressAdapter.
package cn.zalretro.adsuyi.adapter.ksad.loader;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ads.KsNativeExpressAdapter;
import cn.zalretro.adsuyi.adapter.ksad.listener.KsAdapterListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public class NativeAdLoader implements ADSuyiAdapterLoader<ADSuyiNativeAd, ADSuyiNativeAdListener> {
    private FeedListener listener;

    @Override
    public void loadAd(ADSuyiNativeAd ad, ADSuyiPlatformPosId platformPosId, ADSuyiNativeAdListener adListener) {
        listener = new FeedListener(platformPosId, adListener);
        KsAdSDK.getLoadManager().loadConfigFeedAd(new KsScene.Builder(Long.parseLong(platformPosId.getPlatformPosId())).build(), listener);
    }

    @Override
    public void release() {
        if (listener != null) {
            listener.release();
            listener = null;
        }
    }

    static final class FeedListener extends KsAdapterListener<ADSuyiNativeAdListener> implements KsLoadManager.FeedAdListener {
        private final String posId;
        private List<ADSuyiNativeAdInfo> ads;

        FeedListener(ADSuyiPlatformPosId platformPosId, ADSuyiNativeAdListener adListener) {
            super(platformPosId.getPlatformPosId(), adListener);
            posId = platformPosId.getPosId();
        }

        @Override
        public void onError(int code, String message) {
            onAdFailed(code, message);
        }

        @Override
        public void onFeedAdLoad(List<KsFeedAd> list) {
            if (list == null || list.isEmpty()) {
                onAdFailed(-20110, "返回的广告数据为空");
                return;
            }
            if (getAdListener() == null) {
                return;
            }
            ads = new ArrayList<>();
            for (KsFeedAd feedAd : list) {
                KsNativeExpressAdapter adapter = new KsNativeExpressAdapter(posId, getPlatformPosId(), false);
                adapter.setAdapterAdInfo(feedAd);
                adapter.setAdListener(getAdListener());
                ads.add(adapter);
            }
            getAdListener().onAdReceive(ads);
        }

        @Override
        public void release() {
            super.release();
            ADSuyiAdUtil.releaseList(ads);
            ads = null;
        }
    }
}
