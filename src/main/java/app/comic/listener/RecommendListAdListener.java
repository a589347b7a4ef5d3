/*
 * Interstitial ad callback for the recommend-list screen. All callbacks are empty except
 * onAdFailed, and that one only verifies that the held activity is non-null, so no ad event
 * changes the screen.
 */
package app.comic.listener;

import app.ads.AdState.AdCallback;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.fendedex.comic.mvvm.model.bean.AdGroup;
import com.fendedex.comic.mvvm.view.activity.RecommendListActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendListAdListener implements AdCallback<ADSuyiInterstitialAdInfo> {
    public final RecommendListActivity activity;

    public RecommendListAdListener(RecommendListActivity recommendListActivity) {
        this.activity = recommendListActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * The delivered ad group is not stored or rendered by this listener.
     */
    @Override
    public void onReceive(AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onNotice(String str) {
    }

    @Override
    public void onAdFailed(String str) {
        // Throws NullPointerException if the listener was built with a null activity; otherwise
        // nothing happens and the error string is unused.
        RecommendListActivity recommendListActivity = this.activity;
        Objects.requireNonNull(recommendListActivity);
        Intrinsics.checkNotNullParameter(recommendListActivity, "activity");
        Intrinsics.checkNotNullParameter(recommendListActivity, "activity");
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

    @Override
    public void onAdClose() {
    }

    /**
     * Render failures are discarded without logging or retry.
     */
    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo nativeAdInfo, ADSuyiError error) {
    }
}
