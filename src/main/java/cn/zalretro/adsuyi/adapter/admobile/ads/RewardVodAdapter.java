/*
 * Wraps one rewarded-video ad so the host can show it once and receive its click, close, exposure,
 * reward and video events. Each callback from the ad is forwarded to the listener when one is set.
 * Skip events are dropped.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import zalverio.library.ad.listener.IAdmobileRewardListener;
import zalverio.library.ad.model.IAdmNativeRewardAd;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

/**
 * 激励视频适配器
 */
public class RewardVodAdapter extends BaseAdapter<ADSuyiRewardVodAdListener, IAdmNativeRewardAd> implements IAdmobileRewardListener, ADSuyiRewardVodAdInfo {

    /**
     * Set by the first successful showRewardVod call and never cleared, so each adapter shows its
     * ad at most once.
     */
    public boolean shown;

    public RewardVodAdapter(String posId) {
        super(posId);
    }

    @Override
    public IAdmNativeRewardAd getAdmNativeRewardAd() {
        return getAdapterAdInfo();
    }

    @Override
    public boolean hasExpired() {
        // Expiry is never reported, so the show guard never blocks on it.
        return false;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean isReady() {
        // Always ready, so readiness never blocks showing.
        return true;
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
    public void onAdReward() {
        if (getAdListener() != null) {
            getAdListener().onReward(this);
        }
    }

    @Override
    public void onVideoCompleted() {
        if (getAdListener() != null) {
            getAdListener().onVideoComplete(this);
        }
    }

    @Override
    public void onVideoError() {
        if (getAdListener() != null) {
            // Video failures reach the listener as a generic error with code -1.
            getAdListener().onVideoError(this, new ADSuyiError(-1, "unknown"));
        }
    }

    @Override
    public void onVideoSkip() {

    }

    @Override
    public void showRewardVod(Activity activity) {
        // Showing needs an activity, an unreleased adapter, a bound ad and no earlier show.
        // Otherwise the call does nothing.
        if (activity != null && !isReleased() && isReady() && !hasShown() && !hasExpired() && getAdapterAdInfo() != null) {
            shown = true;
            // The reward listener is registered before playback starts, so no early callback is
            // missed.
            getAdapterAdInfo().registerRewardListener(this);
            getAdapterAdInfo().startRewardVod(activity);
        }
    }
}
