/*
 * Adapts one loaded native ad into a ready-made template view for the host ad layer, and relays
 * its click, close, exposure and video events to that layer's listeners. The ad object is bound
 * through setAdapterAdInfo, and a video ad gets this adapter as its video listener at that point.
 * getNativeExpressAdView chooses a layout from templateType, applies any custom style from
 * extraParams, and builds a renderer once. Exposure is reported from several paths: image load
 * success, the exposure checker that render starts, video start and cover load. Each of those
 * paths goes through notifyExposed, which acts only when canDisplay() allows it.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import zalverio.library.ad.listener.VideoAdListener;
import zalverio.library.ad.model.IAdmNativeAd;
import zalverio.library.ad.model.IAdmNativeVideoAd;

import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdNativeStyle;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.adapter.admobile.interstitial.config.AdConfig;
import cn.zalretro.adsuyi.adapter.admobile.template.BaseTemplateView;
import cn.zalretro.adsuyi.adapter.admobile.ui.style.model.BorderStyle;
import cn.zalretro.adsuyi.adapter.admobile.ui.style.model.DescStyle;
import cn.zalretro.adsuyi.adapter.admobile.ui.style.model.IconStyle;
import cn.zalretro.adsuyi.adapter.admobile.ui.style.model.Margin;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

/**
 * 模板适配器
 */
public class NativeExpressAdapter extends BaseAdapter implements VideoAdListener, ADSuyiNativeExpressAdInfo, ADSuyiExposeListener {

    /**
     * 是否开始自动播放视频
     */
    public boolean videoAutoPlay;
    public String templateType;
    public ADSuyiExposeChecker exposeChecker;
    public ADSuyiNativeVideoListener videoListener;
    public ViewGroup container;
    public ADSuyiExtraParams extraParams;

    public BaseTemplateView nativeExpressRenderer;

    public NativeExpressAdapter(String posId, boolean videoAutoPlay, ADSuyiExtraParams extraParams, String templateType) {
        super(posId);
        this.videoAutoPlay = videoAutoPlay;
        this.extraParams = extraParams;
        this.templateType = templateType;
        // The checker calls back onExpose on this adapter; it does nothing until render passes it
        // a container.
        exposeChecker = new ADSuyiExposeChecker(true, true, this);
    }

    /**
     * Returns null for a non-video ad. The container must be non-null, because its context builds
     * the video view.
     */
    public View createMediaView(ViewGroup container) {
        ADSuyiViewUtil.releaseClickTouchListener(container);
        return isVideo() ? ((IAdmNativeVideoAd) getAdapterAdInfo()).getAdView(container.getContext(), videoAutoPlay) : null;
    }

    public String readTitle() {
        return getAdapterAdInfo() == null ? null : ((IAdmNativeAd)getAdapterAdInfo()).getTitle();
    }

    public String readDesc() {
        return getAdapterAdInfo() == null ? null : ((IAdmNativeAd)getAdapterAdInfo()).getContent();
    }

    public String readImageUrl() {
        return getAdapterAdInfo() == null ? null : ((IAdmNativeAd)getAdapterAdInfo()).getImageUrl();
    }

    @Override
    public View getNativeExpressAdView(ViewGroup container) {
        // The renderer is built only on the first call. Later calls return the cached view even
        // when a different container is passed. A null container on the first call returns null
        // without building anything.
        if (nativeExpressRenderer == null) {
            if (container == null) {
                return null;
            }
            this.container = container;
            // Any templateType outside the five known strings, null included, keeps viewType 0 and
            // is laid out as PIC.
            int viewType = 0;

            if ("PIC".equals(templateType)) {
                viewType = 0;
            } else if ("FLOW".equals(templateType)) {
                viewType = 1;
            } else if ("LEFT_PIC_FLOW".equals(templateType)) {
                viewType = 2;
            } else if ("RIGHT_PIC_FLOW".equals(templateType)) {
                viewType = 3;
            } else if ("BOTTOM_PIC_FLOW".equals(templateType)) {
                viewType = 4;
            }

            Margin testModuleMargin;
            Margin titleMargin;
            Margin mediaMargin;
            Margin ctaMargin;
            // Default card values are 16dp padding on three sides, 12dp on the fourth, title size
            // 12, description size 18 and three columns. The branches below and the custom style
            // may override them.
            int templatePaddingLeft = ADSuyiDisplayUtil.dp2px(16);
            int templatePaddingTop = ADSuyiDisplayUtil.dp2px(16);
            int templatePaddingRight = ADSuyiDisplayUtil.dp2px(16);
            int templatePaddingBottom = ADSuyiDisplayUtil.dp2px(12);
            int titleSize = 12;
            int descSize = 18;
            int spanCount = 3;

            //FLOW
            if (1 == viewType) {
                // FLOW keeps the default paddings and sizes. It only adds 4dp and 25dp to the
                // title margin and 8dp to the cta margin.
                titleMargin = new Margin(0,
                        ADSuyiDisplayUtil.dp2px(4),
                        ADSuyiDisplayUtil.dp2px(25),
                        0);

                testModuleMargin =  new Margin(0, 0, 0, 0);

                ctaMargin =  new Margin(0, ADSuyiDisplayUtil.dp2px(8), 0, 0);

                mediaMargin =  new Margin(0, 0, 0, 0);

                //BOTTOM_PIC_FLOW
            } else if (4 == viewType) {
                // BOTTOM_PIC_FLOW adds 6dp to the title margin and 6dp to the media margin. The
                // cta margin stays zero.
                titleMargin = new Margin(0,
                        ADSuyiDisplayUtil.dp2px(6),
                        ADSuyiDisplayUtil.dp2px(25),
                        0);

                testModuleMargin =  new Margin(0, 0, 0, 0);

                ctaMargin =  new Margin(0, 0, 0, 0);

                mediaMargin =  new Margin(0, ADSuyiDisplayUtil.dp2px(6), 0, 0);

                //PIC 及未知类型
            } else if (viewType == 0) {
                // PIC uses one column, no padding and no margins, so the media fills the
                // container.
                titleMargin =  new Margin(0, 0, 0, 0);
                spanCount = 1;
                templatePaddingLeft = 0;
                templatePaddingTop = 0;
                templatePaddingRight = 0;
                templatePaddingBottom = 0 ;

                testModuleMargin =  new Margin(0, 0, 0, 0);

                ctaMargin =  new Margin(0, 0, 0, 0);

                mediaMargin =  new Margin(0, 0, 0, 0);

                //LEFT_PIC_FLOW、RIGHT_PIC_FLOW
            } else if (2 == viewType ||
                    3 == viewType) {
                titleMargin = new Margin(0, 0, 0, 0);
                // Side-image layouts shrink the description from 18 to 16 and keep the default
                // paddings.
                descSize = 16;

                testModuleMargin =  new Margin(0, 0, 0, 0);

                ctaMargin =  new Margin(0, 0, 0, 0);

                mediaMargin =  new Margin(0, 0, 0, 0);

                //其他
            } else {
                titleMargin = new Margin(0, 0, 0, 0);

                testModuleMargin =  new Margin(0, 0, 0, 0);

                ctaMargin =  new Margin(0, 0, 0, 0);

                mediaMargin =  new Margin(0, 0, 0, 0);

            }

            // A custom style replaces all four paddings unconditionally, so a style that leaves a
            // padding at 0 removes the default 16dp. Title and description sizes are replaced only
            // when nonzero; for example, getTitleSize() of 0 keeps 12.
            if (extraParams != null) {//自定义的样式
                ADSuyiAdNativeStyle adStyle = extraParams.getNativeStyle();
                if (adStyle != null) {
                    templatePaddingLeft = adStyle.getContainerPaddingLeft();
                    templatePaddingTop = adStyle.getContainerPaddingTop();
                    templatePaddingRight = adStyle.getContainerPaddingRight();
                    templatePaddingBottom = adStyle.getContainerPaddingBottom();
                    if (adStyle.getTitleSize() != 0) {
                        titleSize = adStyle.getTitleSize();
                    }
                    if (adStyle.getDescSize() != 0) {
                        descSize = adStyle.getDescSize();
                    }
                }
            }

            IconStyle iconStyle = new IconStyle();
            iconStyle.setTextSize(titleSize);
            DescStyle descStyle = new DescStyle();
            descStyle.setTextSize(descSize);

            // Without an ad size, both width and height are passed as -1.
            ADSuyiAdSize adSize = extraParams == null ? null : extraParams.getAdSize();
            // Max lines is fixed at 3. Span count comes from the branch above: 1 for PIC, 3
            // otherwise.
            AdConfig builder = new AdConfig.Builder()
                    .setBorderStyle(new BorderStyle(templatePaddingLeft, templatePaddingTop, templatePaddingRight, templatePaddingBottom))
                    .setWidth(adSize != null ? adSize.getWidth() : -1).setHeight(adSize != null ? adSize.getHeight() : -1)
                    .setTitleStyle(testModuleMargin)
                    .setButtonStyle(titleMargin)
                    .setTitleStyle(mediaMargin)
                    .setDividerStyle(ctaMargin)
                    .setMaxLines(3)
                    .setSpanCount(spanCount)
                    .setShapeStyle(descStyle).setIconStyle(iconStyle)
                    .build();

            // This adapter is passed as the click and close callback target, and the image
            // callback as the image loader.
            nativeExpressRenderer = BaseTemplateView.createView(this.container, viewType, builder, this, imageLoaderCallback);
        }
        return nativeExpressRenderer.getNativeView();
    }

    /**
     * Only a successful image load marks the ad rendered and then tries to report exposure. A
     * failed load only delegates to the base callback.
     */
    public ADSuyiImageLoaderCallback imageLoaderCallback = new ADSuyiImageLoaderCallback() {
        @Override
        public void onError() {
            super.onError();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            markRendered();
            notifyExposed();
        }
    };

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    /**
     * Called from image success, onExpose, video start and cover load success. A call where
     * canDisplay() is false returns without reporting anything.
     */
    public final void notifyExposed() {
        if (!canDisplay()) {
            return;
        }
        // The container is set only by getNativeExpressAdView. Before that call, only the listener
        // is told of the exposure.
        if (getAdapterAdInfo() != null && container != null) {
            ((IAdmNativeAd)getAdapterAdInfo()).adExposure(container);
        }
        if (getAdListener() != null) {
            ((ADSuyiNativeAdListener) getAdListener()).onAdExpose(this);
        }
    }

    @Override
    public boolean isVideo() {
        // An ad is treated as video only when it is an IAdmNativeVideoAd and also reports
        // isVideo().
        return getAdapterAdInfo() != null && getAdapterAdInfo() instanceof IAdmNativeVideoAd && ((IAdmNativeAd)getAdapterAdInfo()).isVideo();
    }

    @Override
    public void onActionClick(ViewGroup container, View view) {
        if(getActionClickListener() != null && container != null){
            getActionClickListener().performClick(container);
        }
    }

    @Override
    public void onAdContainerClick(View view) {
        // The ad object is told of exposure before the click, and the listener gets onAdExpose
        // before onAdClick, so a click always carries an exposure with it.
        if(getAdapterAdInfo() != null && view != null){
            ((IAdmNativeAd)getAdapterAdInfo()).adExposure(view);
            ((IAdmNativeAd)getAdapterAdInfo()).adClick(view);
        }
        if(getAdListener() != null) {
            ((ADSuyiNativeAdListener) getAdListener()).onAdExpose(this);
            ((ADSuyiNativeAdListener) getAdListener()).onAdClick(this);
        }
    }

    @Override
    public void onCloseClick(View view) {
        if(getAdListener() != null) {
            ((ADSuyiNativeAdListener) getAdListener()).onAdClose(this);
        }
    }

    @Override
    public void onExpose() {
        // Marks the media ready first, so that the following notifyExposed can pass its
        // canDisplay() check.
        markMediaReady();
        notifyExposed();
    }

    @Override
    public void onVideStart(IAdmNativeVideoAd ad) {
        // Video start marks the ad loaded before it tries to report exposure.
        markLoaded();
        notifyExposed();
        if (videoListener != null) {
            videoListener.onVideoStart(this);
        }
    }

    @Override
    public void onVideoCoverLoadError() {

    }

    @Override
    public void onVideoCoverLoadSuccess() {
        markLoaded();
        notifyExposed();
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

    /**
     * exposeChecker is nulled after release, so a later render call starts no exposure check.
     */
    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        videoListener = null;
        container = null;
        if(exposeChecker != null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
    }

    @Override
    public void render(ViewGroup container) {
        // The exposure check watches the container passed here, which may differ from the one
        // stored in getNativeExpressAdView.
        ADSuyiViewUtil.releaseClickTouchListener(container);
        if(exposeChecker != null) {
            exposeChecker.startExposeCheck(container);
        }
    }

    @Override
    public void setAdapterAdInfo(Object adapterAdInfo) {
        // An ad object that is not an IAdmNativeAd fails here with a ClassCastException.
        bindAdInfo((IAdmNativeAd) adapterAdInfo);
    }

    @Override
    public void setVideoListener(ADSuyiNativeVideoListener videoListener) {
        // The listener is kept only for a video ad, so the ad info must be bound before this call
        // or the listener is dropped.
        if(isVideo()) {
            this.videoListener = videoListener;
        }
    }

    public void bindAdInfo(IAdmNativeAd adInfo) {
        super.setAdapterAdInfo(adInfo);
        // Video ads get this adapter as their video listener at bind time, which routes start,
        // cover, error and finish callbacks back here.
        if(isVideo()) {
            ((IAdmNativeVideoAd)getAdapterAdInfo()).registerVideoListener(this);
        }
    }
}
