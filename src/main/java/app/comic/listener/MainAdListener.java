/*
 * Interstitial ad callback attached to the main screen. Every callback body is empty except
 * onAdFailed, which only checks the held MainActivity for null, so loading, display, clicks and
 * closing cause no reaction here.
 */
package app.comic.listener;

import app.ads.AdState.AdCallback;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.fendedex.comic.mvvm.model.bean.AdGroup;
import com.fendedex.comic.mvvm.view.activity.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MainAdListener implements AdCallback<ADSuyiInterstitialAdInfo> {
    public final MainActivity activity;

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * The received ad group is dropped; nothing keeps a reference to it.
     */
    @Override
    public void onReceive(AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onNotice(String str) {
    }

    @Override
    public void onAdFailed(String str) {
        // Throws NullPointerException if the listener holds a null activity; otherwise the failure
        // message is ignored.
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        Intrinsics.checkNotNullParameter(mainActivity, "activity");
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

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo nativeAdInfo, ADSuyiError error) {
    }
}
