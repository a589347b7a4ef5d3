/*
 * Receives interstitial ad events for the search activity. Every callback except onAdFailed has an
 * empty body, so clicks, closes, exposure, received ads and render failures cause no action here.
 */
package app.comic.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import app.ads.AdState.AdCallback;

import com.fendedex.comic.mvvm.model.bean.AdGroup;
import com.fendedex.comic.mvvm.view.activity.SearchActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SearchInterstitialAdListener implements AdCallback<ADSuyiInterstitialAdInfo> {
   public final SearchActivity activity;

   public SearchInterstitialAdListener(SearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdClick() {
   }

   @Override
   public void onAdClose() {
   }

   @Override
   public void onAdFailed(String message) {
      SearchActivity target = this.activity;
      // On failure this only checks that the held activity is non-null, throwing
      // NullPointerException if it is null. Nothing is shown or retried.
      Objects.requireNonNull(target);
      Intrinsics.checkNotNullParameter(target, "activity");
      Intrinsics.checkNotNullParameter(target, "activity");
   }

   @Override
   public void onErrorWithGroup(String message, AdGroup<ADSuyiInterstitialAdInfo> group) {
   }

   @Override
   public void onExpose() {
   }

   @Override
   public void onFinish() {
   }

   @Override
   public void onNotice(String message) {
   }

   @Override
   public void onReceive(AdGroup<ADSuyiInterstitialAdInfo> group) {
   }

   @Override
   public void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error) {
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onVideoComplete() {
   }
}
