/*
 * Adapts a Kuaishou KsRewardVideoAd to the ADSuyi rewarded-video interface, acting as the Kuaishou
 * interaction listener itself. setAdapterAdInfo registers this object on each stored ad. Kuaishou
 * callbacks are then relayed to the ADSuyi listener: click, page dismiss (close), reward
 * verification, play end (complete), play error and play start (expose). showRewardVod plays the
 * ad at most once, using the landscape and muted settings given to the constructor.
 */
package cn.zalretro.adsuyi.adapter.ksad.ads;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * function：快手激励视频广告适配器
 */

public class KsRewardVodAdapter extends KsBaseAdapter<ADSuyiRewardVodAdListener, KsRewardVideoAd>
        implements ADSuyiRewardVodAdInfo, KsRewardVideoAd.RewardAdInteractionListener{

    public boolean showLandscape;
    public boolean muted;
    /**
     * Set by showRewardVod and never reset, so the ad can be shown only once per adapter.
     */
    public boolean shown;

    public KsRewardVodAdapter(String posId, boolean showLandscape, boolean muted) {
        super(posId);
        this.showLandscape = showLandscape;
        this.muted = muted;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean isReady() {
        // Ready only while an ad is stored and Kuaishou reports it enabled, so it becomes false
        // after release.
        return getAdapterAdInfo() != null && getAdapterAdInfo().isAdEnable();
    }

    @Override
    public void onAdClicked() {
        if(getAdListener() != null){
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onExtraRewardVerify(int i) {

    }

    @Override
    public void onPageDismiss() {
        if(getAdListener() != null){
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void onRewardStepVerify(int i, int i1) {

    }

    @Override
    public void onRewardVerify() {
        if(getAdListener() != null){
            getAdListener().onReward(this);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if(getAdListener() != null){
            getAdListener().onVideoComplete(this);
        }
    }

    @Override
    public void onVideoPlayError(int i, int i1) {
        if(getAdListener() != null){
            // The first code becomes the error code and the second goes into the message;
            // onVideoPlayError(5, 7) yields code 5 with message "extraCode : 7".
            getAdListener().onVideoError(this, new ADSuyiError(i, "extraCode : " + i1));
        }
    }

    @Override
    public void onVideoPlayStart() {
        if(getAdListener() != null){
            // Exposure is reported when playback starts, not when the page opens.
            getAdListener().onAdExpose(this);
        }
    }

    @Override
    public void onVideoSkipToEnd(long l) {

    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        setAdapterAdInfo(null);
    }

    @Override
    public void setAdapterAdInfo(KsRewardVideoAd adapterAdInfo) {
        super.setAdapterAdInfo(adapterAdInfo);
        // Registering here ties each stored ad to this adapter, so the relayed callbacks reach the
        // current ad listener.
        if(getAdapterAdInfo() != null){
            getAdapterAdInfo().setRewardAdInteractionListener(this);
        }
    }

    @Override
    public void showRewardVod(Activity activity) {
        if(activity == null || isReleased() || !isReady()){
            return;
        }
        // hasExpired always returns false here, so only the stored ad and the shown flag decide
        // whether playback happens.
        if(getAdapterAdInfo() != null && !hasShown() && !hasExpired()){
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(showLandscape).videoSoundEnable(!muted).build();
            getAdapterAdInfo().showRewardVideoAd(activity, config);
            shown = true;
        }
    }
}
