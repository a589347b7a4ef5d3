/*
 * Wraps a reward-video native ad as a full-screen video ad. showFullScreenVod runs once per
 * instance: it registers this object as the library's reward listener and starts playback. The
 * library then calls the IAdmobileRewardListener methods here, and click, close, exposure,
 * completion and error are forwarded to the ad listener when one is set. Reward and skip callbacks
 * are dropped.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import zalverio.library.ad.listener.IAdmobileRewardListener;
import zalverio.library.ad.model.IAdmNativeRewardAd;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

public class AdmobileRewardVodAdInfo extends
        BaseAdapter<ADSuyiFullScreenVodAdListener, IAdmNativeRewardAd> implements
        IAdmobileRewardListener, ADSuyiFullScreenVodAdInfo {
    public boolean shown;

    public AdmobileRewardVodAdInfo(String ecpm) {
        super(ecpm);
    }

    /**
     * Returns the same object as getAdapterAdInfo, typed as the reward ad.
     */
    @Override
    public IAdmNativeRewardAd getAdmNativeRewardAd() {
        return getAdapterAdInfo();
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onAdReward() {
    }

    @Override
    public void onAdClick() {
        if (getAdListener() != null) {
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onAdClose() {
        if (getAdListener() != null) {
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void onAdExposure() {
        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
        }
    }

    @Override
    public void onVideoCompleted() {
        if (getAdListener() != null) {
            getAdListener().onVideoComplete(this);
        }
    }

    @Override
    public void onVideoSkip() {
    }

    @Override
    public void onVideoError() {
        if (getAdListener() != null) {
            // The callback carries no detail, so a fixed -1 "unknown" error is sent.
            getAdListener().onVideoError(this, new ADSuyiError(-1, "unknown"));
        }
    }

    @Override
    public void showFullScreenVod(Activity activity) {
        // Returns early without an activity, after release, after a previous show, or without a
        // native ad.
        if (activity == null || !isReady() || isReleased() || hasShown()
                || hasExpired() || getAdapterAdInfo() == null) {
            return;
        }
        shown = true;
        // The listener is registered before playback starts, so callbacks raised during start
        // reach this object.
        getAdapterAdInfo().registerRewardListener(this);
        getAdapterAdInfo().startRewardVod(activity);
    }
}
