/*
 * Requests AdSuyi interstitial, native and rewarded-video ads for an activity, first deciding
 * whether this user should see an ad at all and reporting refusals through the caller's
 * AdCallback.onAdFailed. When an ad is allowed, each method builds a fresh SDK ad object and an
 * empty AdGroup, sets unmuted-video extra params, and attaches a listener that fills the group and
 * forwards SDK events to the callback. The interstitial and reward paths let a VIP through only
 * while AdState.adRequesting is set, and both clear that flag right after loadAd. The native path
 * checks VIP status alone.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;

import com.fendedex.comic.mvvm.model.bean.AdGroup;

import app.state2.UserSession;
import app.share.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * AdSuyi广告加载器
 */
public final class AdLoader {

    /**
     * Only type 0 skips the new-user delay; every other type must wait until the configured delay
     * has passed since the stored timestamp.
     */
    public static final void loadInterstitialAd(final Activity activity, int type, final AdState.AdCallback<ADSuyiInterstitialAdInfo> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        String title = UserSession.firstLaunchKey;
        // UserSession.firstLaunchKey is both the SharedPreferences file name and the key inside
        // it; mode 0 is MODE_PRIVATE.
        long savedTime = activity.getSharedPreferences(title, 0).getLong(title, 0L);
        // 未记录时间时按当前时间计算
        long startTime = savedTime == 0L ? System.currentTimeMillis() : savedTime;
        // When no timestamp is stored, the elapsed time is about 0, so delayAd is false and a
        // non-zero type is refused. Example: stored 1,000,000 ms, now 1,600,000 ms, delay 500,000
        // ms gives 600,000 > 500,000, so the ad may load.
        boolean delayAd = System.currentTimeMillis() - startTime > UserSession.config.getAdDelayed();
        if (type != 0 && !delayAd) {
            callBack.onAdFailed("新用户保护期");
        } else {
            String posId = "YOUR_INTERSTITIAL_POS_ID";
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(posId, "posId");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            // A non-VIP always proceeds; a VIP proceeds only while the one-shot adRequesting flag
            // is set.
            if (!VipUtils.isNotVip() && !AdState.adRequesting) {
                callBack.onAdFailed("会员免广告");
            } else {
                final ADSuyiInterstitialAd interstitialAd = new ADSuyiInterstitialAd(activity);
                AdGroup<ADSuyiInterstitialAdInfo> adGroup = new AdGroup<>();
                ADSuyiExtraParams extraParams = new ADSuyiExtraParams.Builder().setVideoWithMute(false).build();
                interstitialAd.setLocalExtraParams(extraParams);
                // The listener shows the interstitial itself as soon as it arrives, so the
                // activity must still be valid then.
                InterstitialListener listener = new InterstitialListener(callBack, adGroup, activity);
                interstitialAd.setListener(listener);
                interstitialAd.loadAd(posId);
                // Cleared after loadAd, not in a listener, so the VIP override covers exactly one
                // request whether or not it succeeds.
                AdState.adRequesting = false;
            }
        }
    }

    public static final void loadNativeAd(final Activity activity, final FrameLayout flContainer, int type, final AdState.AdCallback<ADSuyiNativeAdInfo> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(flContainer, "flContainer");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        String posId = "YOUR_NATIVE_POS_ID";
        String selectedPosId = posId;
        // Type 13 selects the alternate position ID; every other type keeps the default.
        if (type != 13) {

        } else {
            selectedPosId = "YOUR_NATIVE_POS_ID_ALT";
        }
        final String posId1 = selectedPosId;

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(flContainer, "flContainer");
        Intrinsics.checkNotNullParameter(posId1, "posId");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // Unlike the other two loaders, this ignores adRequesting, so a VIP is always refused
        // here.
        if (!VipUtils.isNotVip()) {
            callBack.onAdFailed("会员免广告");
        } else {
            final ADSuyiNativeAd nativeAd = new ADSuyiNativeAd(activity);
            AdGroup<ADSuyiNativeAdInfo> adGroup = new AdGroup<>();
            // The width is the screen width minus 20 dp in pixels. At 1080 px and density 3.0 that
            // is 1080 - 60 = 1020 px.
            ADSuyiExtraParams extraParams = new ADSuyiExtraParams.Builder().adSize(
                    new ADSuyiAdSize(UserSession.screenWidth - (int) (20 * activity.getResources().getDisplayMetrics().density), 0))
                    .nativeAdPlayWithMute(false)
                    .build();
            nativeAd.setLocalExtraParams(extraParams);

            // The listener renders the received ad into flContainer, replacing whatever it held.
            NativeListener listener = new NativeListener(callBack, adGroup, flContainer);
            nativeAd.setListener(listener);
            nativeAd.loadAd(posId1);
        }
    }

    public static final void loadRewardVodAd(Activity activity, int type, final AdState.AdCallback<ADSuyiRewardVodAdInfo> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        String posId = "YOUR_REWARD_VOD_POS_ID";

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(posId, "posId");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        if (!VipUtils.isNotVip() &&
                !AdState.adRequesting) {

            callBack.onAdFailed("会员免广告");

        } else {
            // The dialog is created before the request and handed to the listener. The listener
            // dismisses it when the ad arrives, or on failure attaches it to the AdGroup for the
            // caller.
            final LoadingDialog shareHelper = new LoadingDialog(activity);
            shareHelper.setLoading(true);
            // Type 31 loads without showing the popup; the dialog is still built and passed along.
            if ((type != 31) && !shareHelper.popup.isShowing()) {
                shareHelper.popup.show();
            }

            final ADSuyiRewardVodAd rewardAd = new ADSuyiRewardVodAd(activity);
            ADSuyiExtraParams extraParams = new ADSuyiExtraParams.Builder()
                    .setVideoWithMute(false)
                    .build();
            rewardAd.setLocalExtraParams(extraParams);
            AdGroup<ADSuyiRewardVodAdInfo> adGroup = new AdGroup<>();
            RewardListener listener = new RewardListener(callBack, adGroup, shareHelper);

            rewardAd.setListener(listener);
            rewardAd.loadAd(posId);
            AdState.adRequesting = false;
        }
    }
}
