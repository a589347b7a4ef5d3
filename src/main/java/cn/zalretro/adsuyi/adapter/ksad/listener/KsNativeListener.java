/*
 * Turns native ad load results into an inner-notice adapter for the outer listener. The first
 * returned ad is wrapped, linked to that listener, and reported as received and then ready. SDK
 * errors go to onAdFailed, and release frees the adapter.
 */
package cn.zalretro.adsuyi.adapter.ksad.listener;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ads.KsInnerNoticeAdapter;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class KsNativeListener extends KsAdapterListener<ADSuyiInnerNoticeAdListener> implements KsLoadManager.NativeAdListener {
    public KsInnerNoticeAdapter ad;

    public KsNativeListener(String platformPosId, ADSuyiInnerNoticeAdListener adapterAdListener) {
        super(platformPosId, adapterAdListener);
    }

    @Override
    public void onError(int i, String s) {
        onAdFailed(i, s);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {
        // A missing outer listener is treated like an empty list and reported as failure -20110,
        // so no adapter is built without a listener to notify.
        if (getAdListener() == null || list == null || list.isEmpty()) {
            onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        KsNativeAd ksNativeAd = list.get(0);
        ad = new KsInnerNoticeAdapter(getPlatformPosId());
        ad.setAdapterAdInfo(ksNativeAd);
        ad.setAdListener(getAdListener());
        getAdListener().onAdReceive(ad);
        getAdListener().onAdReady(ad);
    }

    @Override
    public void release() {
        super.release();
        // The field is cleared after release so the adapter is not freed twice.
        if (ad != null) {
            ad.release();
            ad = null;
        }
    }
}
