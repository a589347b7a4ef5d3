/*
 * Turns full-screen video load callbacks from the ad SDK into events on the outer full-screen
 * video listener. onFullScreenVideoResult wraps the first returned ad in an adapter, stores it in
 * the ad field, and reports receive and then cache. onFullScreenVideoAdLoad reports cache only
 * once that field is set. SDK errors go to onAdFailed, and release frees the stored adapter.
 */
package cn.zalretro.adsuyi.adapter.ksad.listener;

import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ads.KsFullScreenVodAdapter;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class KsFullScreenVideoListener extends KsAdapterListener<ADSuyiFullScreenVodAdListener> implements KsLoadManager.FullScreenVideoAdListener {
    /**
     * Passed into every adapter built here.
     */
    public boolean soundEnabled;
    public KsFullScreenVodAdapter ad;

    public KsFullScreenVideoListener(String platformPosId, ADSuyiFullScreenVodAdListener adapterAdListener, boolean soundEnabled) {
        super(platformPosId, adapterAdListener);
        this.soundEnabled = soundEnabled;
    }


    @Override
    public void onError(int i, String s) {
        onAdFailed(i, s);
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
        if (getAdListener() != null && ad != null) {
            getAdListener().onVideoCache(ad);
        }
    }

    @Override
    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
        if (list == null || list.isEmpty()) {
            // A null or empty list is reported as failure code -20110, and no adapter is built.
            onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        if (getAdListener() != null) {
            ad = new KsFullScreenVodAdapter(getPlatformPosId(), soundEnabled);
            // Only the first ad is used; any others in the list are ignored.
            ad.setAdapterAdInfo(list.get(0));
            ad.setAdListener(getAdListener());
            getAdListener().onAdReceive(ad);
            getAdListener().onVideoCache(ad);
        }
    }

    @Override
    public void release() {
        super.release();
        if (ad != null) {
            ad.release();
            ad = null;
        }
    }
}
