/*
 * Converts reward video load callbacks into an adapter for the outer reward video listener, and
 * can route results through an intercepting AdResultHandler first. onRewardVideoResult builds the
 * adapter from the first ad. With a callback, it hands a RewardVodAdResult to the handler and
 * waits for deliverAd; otherwise it delivers at once. deliverAd drops the handler and reports
 * receive and cache.
 */
package cn.zalretro.adsuyi.adapter.ksad.listener;

import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ads.KsRewardVodAdapter;
import cn.zalretro.adsuyi.adapter.ksad.handler.AdResultHandler;
import cn.zalretro.adsuyi.adapter.ksad.listener.result.ErrorResult;
import cn.zalretro.adsuyi.adapter.ksad.listener.result.ad.RewardVodAdResult;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class KsRewardVodListener extends KsAdapterListener<ADSuyiRewardVodAdListener> implements KsLoadManager.RewardVideoAdListener {
    public AdResultHandler callback;
    public KsRewardVodAdapter ad;
    public boolean soundEnabled;
    /**
     * Both this and soundEnabled are passed into every adapter built here.
     */
    public boolean autoPlay;

    public KsRewardVodListener(String platformPosId, ADSuyiRewardVodAdListener adapterAdListener, boolean soundEnabled, boolean autoPlay, AdResultHandler callback) {
        super(platformPosId, adapterAdListener);
        this.soundEnabled = soundEnabled;
        this.autoPlay = autoPlay;
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        if (callback != null) {
            callback.handle(new ErrorResult(i, s));
        } else {
            onAdFailed(i, s);
        }
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        if (callback == null) { // 没有回调拦截时才直接通知缓存完成
            // Nothing is reported if onRewardVideoResult has not yet built the adapter.
            if (getAdListener() == null || ad == null) {
                return;
            }
            getAdListener().onVideoCache(ad);
        }
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> list) {
        if (list == null || list.isEmpty()) {
            if (callback != null) {
                callback.handle(new ErrorResult(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a"));
            } else {
                onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            }
            return;
        }
        if (getAdListener() != null) {
            ad = new KsRewardVodAdapter(getPlatformPosId(), soundEnabled, autoPlay);
            KsRewardVideoAd ksRewardVideoAd = list.get(0);
            ad.setAdapterAdInfo(ksRewardVideoAd);
            // The adapter is linked to the outer listener before either branch, so it is ready
            // whether delivery is immediate or deferred.
            ad.setAdListener(getAdListener());
            if (callback != null) {
                callback.handle(new RewardVodAdResult(ksRewardVideoAd));
            } else {
                deliverAd();
            }
        }
    }

    public void deliverAd() {
        if (callback != null) {
            // Dropping the handler here means any later onError goes straight to onAdFailed.
            callback.release();
            callback = null;
        }
        if (getAdListener() != null) {
            if (ad != null) {
                getAdListener().onAdReceive(ad);
                getAdListener().onVideoCache(ad);
            } else {
                onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            }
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
