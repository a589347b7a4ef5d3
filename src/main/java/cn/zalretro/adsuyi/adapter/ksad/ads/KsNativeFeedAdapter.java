/*
 * Adapts a Kuaishou KsNativeAd to the ADSuyi native feed interface, where the host app lays out
 * title, description, icon, images and an optional video view itself. Each getter reads the stored
 * KsNativeAd and returns null when none is set. Storing an ad through setAdapterAdInfo attaches a
 * WorksAdapter download listener when the ad maps to the download action type. The host then calls
 * registerViewForInteraction so that Kuaishou receives clicks, and releaseAdapter removes the
 * download listener, drops the ad and discards the cached image list.
 */
package cn.zalretro.adsuyi.adapter.ksad.ads;

import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeFeedAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiActionType;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * function：快手 信息流适配器
 */
public class KsNativeFeedAdapter extends KsBaseAdapter<ADSuyiNativeAdListener, KsNativeAd>
        implements ADSuyiNativeFeedAdInfo {

    public int interactionType = 1;
    public List<String> imageUrls = new ArrayList<>();
    public boolean muted;

    public KsNativeFeedAdapter(String posId, boolean muted) {
        super(posId);
        this.muted = muted;
    }

    @Override
    public void setAdapterAdInfo(KsNativeAd ksNativeAd) {
        // Stored first so that getActionType, which reads the stored ad, sees the new value; a
        // null ad gives -1, so no listener is attached.
        super.setAdapterAdInfo(ksNativeAd);
        // 2: download action
        if(2 == getActionType()){
            getAdapterAdInfo().setDownloadListener(new WorksAdapter(this));
        }
    }

    @Override
    public int getActionType() {
        // Kuaishou interaction type 1 is a download ad
        if(getAdapterAdInfo() != null && getAdapterAdInfo().getInteractionType() == 1){
            // Any other Kuaishou interaction type, or a missing ad, maps to -1.
            return 2;
        }
        return -1;
    }

    @Override
    public String getCtaText() {
        // The button text comes from the mapped action type combined with Kuaishou's own action
        // description, which may be null.
        return ADSuyiActionType.getActionText(getActionType(), getAdapterAdInfo() != null ? getAdapterAdInfo().getActionDescription() : null);
    }

    @Override
    public String getDesc() {
        return getAdapterAdInfo() != null ? getAdapterAdInfo().getAdDescription() : null;
    }

    @Override
    public String getIconUrl() {
        return getAdapterAdInfo() != null ? getAdapterAdInfo().getAppIconUrl() : null;
    }

    @Override
    public String getImageUrl() {
        List<String> list = getImageUrlList();
        // Returns null after release, because the image list is then null, and also when no valid
        // image exists.
        return (list != null && !list.isEmpty()) ? list.get(0) : null;
    }

    @Override
    public List<String> getImageUrlList() {
        if(getAdapterAdInfo() != null &&
                getAdapterAdInfo().getImageList() != null &&
                getAdapterAdInfo().getImageList().size() > 0) {
            // Filled lazily only while the cached list is empty. For example, with three images of
            // which one is invalid, the first call stores two URLs and later calls return those
            // two without reading Kuaishou again. If every image is invalid, the list stays empty
            // and is rebuilt on each call.
            if(imageUrls != null && imageUrls.isEmpty()) {
                List<KsImage> tp = getAdapterAdInfo().getImageList();
                for (int i = 0; i < tp.size(); i++) {
                    KsImage ksImage = tp.get(i);
                    if(ksImage != null && ksImage.isValid()){
                        imageUrls.add(ksImage.getImageUrl());
                    }
                }
            }
        }
        return imageUrls;
    }

    @Override
    public View getMediaView(ViewGroup adContainer) {
        ADSuyiViewUtil.releaseClickTouchListener(adContainer);
        // isVideo already checks that an ad exists, so getVideoView is reached only with one;
        // sound is on when muted is false.
        return (adContainer != null && isVideo()) ? getAdapterAdInfo().getVideoView(adContainer.getContext(), !muted) : null;
    }

    @Override
    public String getTitle() {
        return getAdapterAdInfo() != null ? getAdapterAdInfo().getAppName() : null;
    }

    @Override
    public boolean hasMediaView() {
        return isVideo();
    }

    @Override
    public boolean isVideo() {
        // material type 1 is video
        return getAdapterAdInfo() != null && getAdapterAdInfo().getMaterialType() == 1;
    }

    @Override
    public void onCloseClick(View view) {
        if(getAdListener() != null) {
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup adContainer, View... interactionViews) {
        ADSuyiViewUtil.releaseClickTouchListener(adContainer, interactionViews);
        if(getAdapterAdInfo() != null){
            // The container is always added after the caller's views, so two interaction views
            // give Kuaishou a list of three clickable views.
            List<View> list = new ArrayList<>();
            if(interactionViews != null){
                list.addAll(Arrays.asList(interactionViews));
            }
            list.add(adContainer);
            getAdapterAdInfo().registerViewForInteraction(adContainer, list, new KsNativeFeedInteractionListener(this));
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        if(getAdapterAdInfo() != null) {
            // Cleared before the ad is dropped; the following setAdapterAdInfo(null) sees action
            // type -1 and attaches nothing.
            getAdapterAdInfo().setDownloadListener(null);
            setAdapterAdInfo(null);
        }

        if(imageUrls != null) {
            imageUrls.clear();
            // Left null, so getImageUrlList returns null from then on instead of rebuilding.
            imageUrls = null;
        }
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public void setVideoListener(ADSuyiNativeVideoListener listener) {
    }
}
