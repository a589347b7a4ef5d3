/*
 * Interstitial ad callback for the category page in which every method is empty. The ad reports
 * its events here, but nothing on the page reacts to them.
 */
package app.comic.listener;

import app.ads.AdState.AdCallback;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.fendedex.comic.mvvm.model.bean.AdGroup;
import com.fendedex.comic.mvvm.view.activity.CategoryActivity;

/**
 * 分类页的插屏广告:广告自己展示、关闭,分类页不需要做什么
 */
public final class CategoryCallback implements AdCallback<ADSuyiInterstitialAdInfo> {
    /**
     * Stored, but not used by any method in this class.
     */
    public final CategoryActivity activity;

    public CategoryCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onReceive(AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onNotice(String str) {
    }

    /**
     * A failed load is ignored, so the page simply carries on without an ad.
     */
    @Override
    public void onAdFailed(String str) {
    }

    @Override
    public void onErrorWithGroup(String str, AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onExpose() {
    }

    @Override
    public void onAdClick() {
    }

    /**
     * Closing needs no handling, since the interstitial removes itself.
     */
    @Override
    public void onAdClose() {
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo nativeAdInfo, ADSuyiError error) {
    }
}
