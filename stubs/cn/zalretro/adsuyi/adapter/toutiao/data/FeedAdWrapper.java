// Stand-in for the ADSuyi Toutiao adapter's internals: a Toutiao self-rendered feed ad seen as an ADSuyi native feed ad.
package cn.zalretro.adsuyi.adapter.toutiao.data;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeFeedAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiActionType;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class FeedAdWrapper extends ADSuyiBaseAdInfo<ADSuyiNativeAdListener, TTFeedAd>
        implements ADSuyiNativeFeedAdInfo, TTNativeAd.AdInteractionListener {

    public FeedAdWrapper(String platformPosId) {
        super("toutiao", platformPosId, 0);
    }

    @Override
    public int getActionType() {
        return getAdapterAdInfo() != null && getAdapterAdInfo().getInteractionType() == TTNativeAd.INTERACTION_TYPE_DOWNLOAD
                ? ADSuyiActionType.DOWNLOAD : -1;
    }

    @Override
    public String getCtaText() {
        return ADSuyiActionType.getActionText(getActionType(),
                getAdapterAdInfo() != null ? getAdapterAdInfo().getButtonText() : null);
    }

    @Override
    public String getTitle() {
        return getAdapterAdInfo() != null ? getAdapterAdInfo().getTitle() : null;
    }

    @Override
    public String getDesc() {
        return getAdapterAdInfo() != null ? getAdapterAdInfo().getDescription() : null;
    }

    @Override
    public String getIconUrl() {
        TTImage icon = getAdapterAdInfo() != null ? getAdapterAdInfo().getIcon() : null;
        return icon != null && icon.isValid() ? icon.getImageUrl() : null;
    }

    @Override
    public String getImageUrl() {
        List<String> urls = getImageUrlList();
        return urls.isEmpty() ? null : urls.get(0);
    }

    @Override
    public List<String> getImageUrlList() {
        List<String> urls = new ArrayList<>();
        if (getAdapterAdInfo() != null && getAdapterAdInfo().getImageList() != null) {
            for (TTImage image : getAdapterAdInfo().getImageList()) {
                if (image != null && image.isValid()) {
                    urls.add(image.getImageUrl());
                }
            }
        }
        return urls;
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return getAdapterAdInfo() != null && (getAdapterAdInfo().getImageMode() == TTFeedAd.IMAGE_MODE_VIDEO
                || getAdapterAdInfo().getImageMode() == TTFeedAd.IMAGE_MODE_VIDEO_VERTICAL);
    }

    @Override
    public boolean hasMediaView() {
        return isVideo();
    }

    @Override
    public View getMediaView(ViewGroup container) {
        return isVideo() ? getAdapterAdInfo().getAdView() : null;
    }

    /** 头条的视频回调不经这里转发 */
    @Override
    public void setVideoListener(ADSuyiNativeVideoListener listener) {
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, View... clickViews) {
        ADSuyiViewUtil.releaseClickTouchListener(container, clickViews);
        if (getAdapterAdInfo() == null || container == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        if (clickViews != null) {
            views.addAll(Arrays.asList(clickViews));
        }
        views.add(container);
        getAdapterAdInfo().registerViewForInteraction(container, views, views, this);
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        if (getAdListener() != null) {
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        if (getAdListener() != null) {
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
        }
    }

    @Override
    public void releaseAdapter() {
        if (getAdapterAdInfo() != null) {
            getAdapterAdInfo().destroy();
            setAdapterAdInfo(null);
        }
    }
}
