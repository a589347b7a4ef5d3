/*
 * Listens both to splash ad loading and to the loaded splash ad's interactions, and maps them onto
 * the outer splash listener. If an AdResultHandler is given, it receives ErrorResult or
 * SplashAdResult, and deliverAd must then be called to report the ad. Without a handler, the ad is
 * reported at once. The adapter is built with this listener, and show, click, skip and end events
 * are forwarded only while it exists.
 */
package cn.zalretro.adsuyi.adapter.ksad.listener;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ads.KsSplashAdapter;
import cn.zalretro.adsuyi.adapter.ksad.handler.AdResultHandler;
import cn.zalretro.adsuyi.adapter.ksad.listener.result.ErrorResult;
import cn.zalretro.adsuyi.adapter.ksad.listener.result.ad.SplashAdResult;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class KsSplashListener extends KsAdapterListener<ADSuyiSplashAdListener> implements KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener  {
    public AdResultHandler callback;
    public KsSplashAdapter ad;

    public KsSplashListener(String platformPosId, ADSuyiSplashAdListener adapterAdListener, AdResultHandler callback) {
        super(platformPosId, adapterAdListener);
        this.callback = callback;
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }

    @Override
    public void onAdShowError(int code, String message) {
        // Before an adapter exists, a show error counts as a load failure. After that, it is
        // reported as an error followed by a close, so the listener sees the splash end.
        if (ad == null) {
            super.onAdFailed(code, message);
            return;
        }
        if (getAdListener() != null) {
            getAdListener().onAdFailed(new ADSuyiError(code, message));
            getAdListener().onAdClose(ad);
        }
    }

    @Override
    public void onAdShowStart() {
        if (getAdListener() != null && ad != null) {
            getAdListener().onAdExpose(ad);
        }
    }

    @Override
    public void onAdShowEnd() {
        if (getAdListener() != null && ad != null) {
            getAdListener().onAdClose(ad);
        }
    }

    @Override
    public void onAdClicked() {
        if (getAdListener() != null && ad != null) {
            getAdListener().onAdClick(ad);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.handle(new ErrorResult(code, message));
        } else {
            onAdFailed(code, message);
        }
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        // A null ad yields failure -20110, sent to the handler if present and otherwise to
        // onAdFailed.
        if (ksSplashScreenAd == null) {
            if (callback != null) {
                callback.handle(new ErrorResult(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a"));
            } else {
                onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            }
            return;
        }
        if (getAdListener() != null) {
            // The adapter receives this listener together with the SDK ad set on the next line.
            ad = new KsSplashAdapter(getPlatformPosId(), this);
            ad.setAdapterAdInfo(ksSplashScreenAd);
            // 拦截聚合回调
            if (callback != null) {
                callback.handle(new SplashAdResult(ksSplashScreenAd));
            } else {
                deliverAd();
            }
        }
    }

    public void deliverAd() {
        // Dropping the handler first lets later errors go straight to onAdFailed.
        if (callback != null) {
            callback.release();
            callback = null;
        }
        if (getAdListener() != null) {
            if (ad != null) {
                // Only receive is reported here; exposure comes later from onAdShowStart.
                getAdListener().onAdReceive(ad);
            } else {
                onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            }
        }
    }

    @Override
    public void onSkippedAd() {
        if (getAdListener() != null && ad != null) {
            // A skip is reported as skip followed by close, matching the close sent by
            // onAdShowEnd.
            getAdListener().onAdSkip(ad);
            getAdListener().onAdClose(ad);
        }
    }

    @Override
    public void release() {
        // The base release runs first, and then the adapter is freed and cleared, so later
        // interaction callbacks see a null ad and are ignored.
        super.release();
        if (ad != null) {
            ad.release();
            ad = null;
        }
    }
}
