/*
 * Adapts one native ad for self-rendering: the host reads its title, text, images and optional
 * video view and lays them out itself. registerViewForInteraction stores the host's container and
 * readies it and the click views for touch. It also installs click listeners and starts the
 * exposure checker. The checker's onExpose reports exposure to both the ad object and the
 * listener. Video callbacks are wired only when setVideoListener is called on a video ad.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import zalverio.library.ad.listener.VideoAdListener;
import zalverio.library.ad.model.IAdmNativeAd;
import zalverio.library.ad.model.IAdmNativeVideoAd;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeFeedAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiActionType;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import java.util.List;

/**
 * 自渲染适配器
 */
public class NativeFeedAdapter extends BaseAdapter<ADSuyiNativeAdListener, IAdmNativeAd> implements VideoAdListener, ADSuyiNativeFeedAdInfo, ADSuyiExposeListener {

    /**
     * 是否开始自动播放视频
     */
    public boolean videoAutoPlay;

    public ADSuyiExposeChecker exposeChecker;
    public ADSuyiNativeVideoListener videoListener;
    public ViewGroup container;

    public NativeFeedAdapter(String posId, boolean videoAutoPlay) {
        super(posId);
        this.videoAutoPlay = videoAutoPlay;
        // The checker calls onExpose on this adapter once registerViewForInteraction starts it on
        // a container.
        exposeChecker = new ADSuyiExposeChecker(true, false, this);
    }

    @Override
    public String getCtaText() {
        return ADSuyiActionType.getActionText(getActionType());
    }

    @Override
    public int getActionType() {
        // The action type is always -1, so the cta text is whatever ADSuyiActionType gives for -1.
        return -1;
    }

    @Override
    public String getDesc() {
        return getAdapterAdInfo() == null ? null : getAdapterAdInfo().getContent();
    }

    @Override
    public String getIconUrl() {
        // When the icon URL is null or empty, the main image URL is returned instead.
        return getAdapterAdInfo() == null ? null : TextUtils.isEmpty(getAdapterAdInfo().getIconUrl()) ? getImageUrl() : getAdapterAdInfo().getIconUrl();
    }

    @Override
    public String getImageUrl() {
        return getAdapterAdInfo() == null ? null : getAdapterAdInfo().getImageUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        return getAdapterAdInfo() == null ? null : getAdapterAdInfo().getImageList();
    }

    @Override
    public View getMediaView(ViewGroup container) {
        ADSuyiViewUtil.releaseClickTouchListener(container);
        // Returns null for non-video ads. The container must be non-null, because its context
        // builds the video view.
        return isVideo() ? ((IAdmNativeVideoAd) getAdapterAdInfo()).getAdView(container.getContext(), videoAutoPlay) : null;
    }

    @Override
    public String getTitle() {
        return getAdapterAdInfo() == null ? null : getAdapterAdInfo().getTitle();
    }

    @Override
    public boolean hasMediaView() {
        return isVideo();
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public boolean isVideo() {
        // Requires both the IAdmNativeVideoAd type and the ad's own isVideo() flag.
        return getAdapterAdInfo() != null && getAdapterAdInfo() instanceof IAdmNativeVideoAd && ((IAdmNativeVideoAd)getAdapterAdInfo()).isVideo();
    }

    @Override
    public void onActionClick(ViewGroup container, View view) {
        if(getActionClickListener() != null && container != null){
            getActionClickListener().performClick(container);
        }
    }

    @Override
    public void onAdContainerClick(View view) {
        // Exposure is always reported before the click, both to the ad object and to the listener.
        if(getAdapterAdInfo() != null && view != null){
            getAdapterAdInfo().adExposure(view);
            getAdapterAdInfo().adClick(view);
        }
        if(getAdListener() != null) {
            getAdListener().onAdExpose(this);
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onCloseClick(View view) {
        if(getAdListener() != null) {
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void onExpose() {
        // The container is known only after registerViewForInteraction. Before that, only the
        // listener hears of the exposure.
        if(getAdapterAdInfo() != null && container != null){
            getAdapterAdInfo().adExposure(container);
        }
        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
        }
    }

    @Override
    public void onVideStart(IAdmNativeVideoAd ad) {
        if (videoListener != null) {
            videoListener.onVideoStart(this);
        }
    }

    @Override
    public void onVideoCoverLoadError() {

    }

    @Override
    public void onVideoCoverLoadSuccess() {

    }

    @Override
    public void onVideoError(IAdmNativeVideoAd ad) {
        if (videoListener != null) {
            // Video failures reach the listener as a generic error with code -1.
            videoListener.onVideoError(this, new ADSuyiError(-1, "unknown"));
        }
    }

    @Override
    public void onVideoFinish(IAdmNativeVideoAd ad) {
        if (videoListener != null) {
            videoListener.onVideoComplete(this);
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, View... clickViews) {
        // The container is stored even when no ad is bound. Touch readiness, click listeners and
        // the exposure check are set up only when one is bound.
        this.container = container;
        ADSuyiViewUtil.releaseClickTouchListener(container, clickViews);
        if(getAdapterAdInfo() != null) {
            getAdapterAdInfo().readyTouch(container);
            if(clickViews != null && clickViews.length > 0){
                for (int i = 0; i < clickViews.length; i++) {
                    // Each click view is readied individually, in addition to the container.
                    getAdapterAdInfo().readyTouch(clickViews[i]);
                }
            }
            setAdContainerClickListener(container);
            setActionClickListener(container, clickViews);
            if(exposeChecker != null) {
                exposeChecker.startExposeCheck(container);
            }
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // The checker is released and nulled, so calling registerViewForInteraction after release
        // starts no exposure check.
        videoListener = null;
        container = null;
        if(exposeChecker != null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
    }

    @Override
    public void setVideoListener(ADSuyiNativeVideoListener videoListener) {
        // For non-video ads the listener is ignored. For video ads this is the only place the
        // adapter registers for video callbacks.
        if(isVideo()) {
            this.videoListener = videoListener;
            ((IAdmNativeVideoAd) getAdapterAdInfo()).registerVideoListener(this);
        }
    }
}
