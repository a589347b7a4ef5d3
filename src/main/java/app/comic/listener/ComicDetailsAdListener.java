/*
 * Interstitial ad callback for the comic details screen. Every callback except onAdFailed has an
 * empty body, and onAdFailed only checks that the held activity is non-null, so ad events cause no
 * visible change on that screen.
 */
package app.comic.listener;

import app.ads.AdState.AdCallback;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.fendedex.comic.mvvm.model.bean.AdGroup;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ComicDetailsAdListener implements AdCallback<ADSuyiInterstitialAdInfo> {
    public final ComicDetailsActivity activity;

    public ComicDetailsAdListener(ComicDetailsActivity comicDetailsActivity) {
        this.activity = comicDetailsActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * The received ad group is ignored; nothing keeps a reference to it or shows it.
     */
    @Override
    public void onReceive(AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onNotice(String str) {
    }

    @Override
    public void onAdFailed(String str) {
        // requireNonNull throws NullPointerException when the listener holds a null activity;
        // otherwise the method returns, and the failure message is never read.
        ComicDetailsActivity comicDetailsActivity = this.activity;
        Objects.requireNonNull(comicDetailsActivity);
        Intrinsics.checkNotNullParameter(comicDetailsActivity, "activity");
        Intrinsics.checkNotNullParameter(comicDetailsActivity, "activity");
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
     * Render failures are dropped without logging or retry.
     */
    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo nativeAdInfo, ADSuyiError error) {
    }
}
