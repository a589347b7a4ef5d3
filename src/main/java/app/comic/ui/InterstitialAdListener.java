/*
 * Interstitial ad callback whose every method is empty. Passing it to AdState lets an interstitial
 * ad run with all its events received and ignored.
 */
package app.comic.ui;

import app.ads.AdState;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.fendedex.comic.mvvm.model.bean.AdGroup;

public final class InterstitialAdListener implements AdState.AdCallback<ADSuyiInterstitialAdInfo> {
    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdFailed(String str) {
    }

    @Override
    public void onErrorWithGroup(String str, AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onExpose() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNotice(String str) {
    }

    @Override
    public void onReceive(AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    /**
     * Render failures are dropped as well, so nothing here retries or reports them.
     */
    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo aDSuyiNativeAdInfo, ADSuyiError aDSuyiError) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onVideoComplete() {
    }
}
