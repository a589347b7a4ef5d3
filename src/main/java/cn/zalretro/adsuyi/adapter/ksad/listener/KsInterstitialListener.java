/*
 * Handles interstitial loading and interaction callbacks, with an optional AdResultHandler that
 * can intercept load outcomes before the outer listener sees them. When callback is set, errors
 * and the loaded ad go to it as ErrorResult or InterstitialAdResult. In that case the holder must
 * later call deliverAd to release the handler and report the ad. Without a callback, results go
 * straight to the outer listener. Click, show and close are forwarded only after the adapter
 * exists.
 */
package cn.zalretro.adsuyi.adapter.ksad.listener;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ads.KsInterstitialAdapter;
import cn.zalretro.adsuyi.adapter.ksad.handler.AdResultHandler;
import cn.zalretro.adsuyi.adapter.ksad.listener.result.ErrorResult;
import cn.zalretro.adsuyi.adapter.ksad.listener.result.ad.InterstitialAdResult;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class KsInterstitialListener extends KsAdapterListener<ADSuyiInterstitialAdListener>
        implements KsLoadManager.InterstitialAdListener, KsInterstitialAd.AdInteractionListener {
    /**
     * Set by the constructor and cleared by deliverAd; while it is non-null, load outcomes go to
     * it instead of the outer listener.
     */
    public AdResultHandler callback;
    public KsInterstitialAdapter ad;
    public boolean soundEnabled;

    public KsInterstitialListener(String platformPosId, ADSuyiInterstitialAdListener adapterAdListener, boolean soundEnabled, AdResultHandler callback) {
        super(platformPosId, adapterAdListener);
        this.soundEnabled = soundEnabled;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        if (getAdListener() != null && ad != null) {
            getAdListener().onAdClick(ad);
        }
    }

    @Override
    public void onAdClosed() {
        if (getAdListener() != null && ad != null) {
            getAdListener().onAdClose(ad);
        }
    }

    @Override
    public void onAdShow() {
        if (getAdListener() != null && ad != null) {
            getAdListener().onAdExpose(ad);
        }
    }

    @Override
    public void onPageDismiss() {

    }

    @Override
    public void onError(int code, String error) {
        if (callback != null) {
            callback.handle(new ErrorResult(code, error));
        } else {
            onAdFailed(code, error);
        }
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        // An empty or null list yields failure -20110, sent to the handler if there is one and
        // otherwise to onAdFailed.
        if (list == null || list.isEmpty()) {
            if (callback != null) {
                callback.handle(new ErrorResult(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a"));
            } else {
                onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            }
            return;
        }
        if (getAdListener() != null) {
            KsInterstitialAd ksInterstitialAd = list.get(0);
            // Registers this listener on the SDK ad so that the click, show and close callbacks
            // above arrive here.
            ksInterstitialAd.setAdInteractionListener(this);
            ad = new KsInterstitialAdapter(getPlatformPosId(), soundEnabled);
            // The adapter is stored before the branch so that a later deliverAd call can hand it
            // out.
            ad.setAdapterAdInfo(ksInterstitialAd);
            // 拦截聚合回调
            if (callback != null) {
                callback.handle(new InterstitialAdResult(ksInterstitialAd));
            } else {
                deliverAd();
            }
        }
    }

    /**
     * Releases and drops the intercepting handler first, so later errors go straight to
     * onAdFailed. It then reports receive and ready for the stored adapter, or failure -20110 if
     * no adapter was built.
     */
    public void deliverAd() {
        if (callback != null) {
            callback.release();
            callback = null;
        }
        if (getAdListener() != null) {
            if (ad != null) {
                getAdListener().onAdReceive(ad);
                getAdListener().onAdReady(ad);
            } else {
                onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            }
        }
    }

    @Override
    public void onVideoPlayStart() {

    }

    @Override
    public void onVideoPlayEnd() {

    }

    @Override
    public void onVideoPlayError(int i, int i1) {

    }

    @Override
    public void onSkippedAd() {

    }

    @Override
    public void release() {
        // After the base release the adapter is freed and cleared, so later interaction callbacks
        // are ignored and a later deliverAd finds no adapter.
        super.release();
        if (ad != null) {
            ad.release();
            ad = null;
        }
    }
}
