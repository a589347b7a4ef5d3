/*
 * Native ad callback for the search page. onReceive passes the ad object to
 * SearchActivity.setNativeAdInfo, while failure or close hide binding.llAd. Every other event is
 * ignored.
 */
package app.comic.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import app.ads.AdState.AdCallback;

import com.fendedex.comic.mvvm.model.bean.AdGroup;
import com.fendedex.comic.mvvm.view.activity.SearchActivity;
import android.view.View;

/**
 * 搜索页的信息流广告: 收到广告时记在页面上(页面销毁时释放),失败或关闭时收起广告位
 */
public final class AdBannerListener implements AdCallback<ADSuyiNativeAdInfo> {
    public final SearchActivity activity;

    public AdBannerListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(AdGroup<ADSuyiNativeAdInfo> group) {
        // The page keeps the ad object; this method neither shows nor binds it.
        this.activity.setNativeAdInfo(group.getAdObject());
    }

    @Override
    public void onAdFailed(String message) {
        // Failure and close both set llAd to GONE, so the space is removed rather than left blank.
        this.activity.binding.llAd.setVisibility(View.GONE);
    }

    @Override
    public void onAdClose() {
        this.activity.binding.llAd.setVisibility(View.GONE);
    }

    /**
     * The remaining events are no-ops and leave the ad slot as it is.
     */
    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onNotice(String message) {
    }

    @Override
    public void onExpose() {
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error) {
    }

    @Override
    public void onErrorWithGroup(String message, AdGroup<ADSuyiNativeAdInfo> group) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
