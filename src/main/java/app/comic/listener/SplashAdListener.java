/*
 * Moves the splash screen on when its ad ends. Both a close and a failure call goNext on the
 * activity, so the user leaves the splash screen either way. The other callbacks have empty bodies
 * and do not advance it.
 */
package app.comic.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import app.ads.AdState.AdCallback;

import com.fendedex.comic.mvvm.model.bean.AdGroup;
import com.fendedex.comic.mvvm.view.activity.SplashRotationV2Activity;

public final class SplashAdListener implements AdCallback<ADSuyiAdInfo> {
   public final SplashRotationV2Activity activity;

   public SplashAdListener(SplashRotationV2Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdClick() {
   }

   @Override
   public void onAdClose() {
      // Closing the ad after it has shown is one of the two exits from the splash screen.
      SplashRotationV2Activity.goNext(this.activity);
   }

   @Override
   public void onAdFailed(String message) {
      // A failed ad also advances, so a missing ad does not hold the user on the splash screen.
      SplashRotationV2Activity.goNext(this.activity);
   }

   @Override
   public void onErrorWithGroup(String message, AdGroup<ADSuyiAdInfo> group) {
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
   public void onReceive(AdGroup<ADSuyiAdInfo> group) {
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
