// Stand-in for the ADSuyi ad SDK: convenience checks, list release and "show if still usable" helpers.
package cn.zalretro.adsuyi.util;

import android.app.Activity;

import java.util.List;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;

public final class ADSuyiAdUtil {

    private ADSuyiAdUtil() {
    }

    public static boolean adInfoIsRelease(ADSuyiAdInfo adInfo) {
        return adInfo == null || adInfo.isReleased();
    }

    /** 广告加载器已释放(或为空) */
    public static boolean isReleased(ADSuyiAd<?> ad) {
        return ad == null || ad.isReleased();
    }

    /** 加载器还在且媒体设了监听,才回调 */
    public static boolean canCallBack(ADSuyiAd<?> ad) {
        return !isReleased(ad) && ad.getListener() != null;
    }

    /** 释放列表里的每条广告 */
    public static void releaseList(List<? extends ADSuyiAdInfo> adInfos) {
        if (adInfos == null) {
            return;
        }
        for (ADSuyiAdInfo adInfo : adInfos) {
            if (adInfo != null) {
                adInfo.release();
            }
        }
    }

    public static void showInterstitialAdConvenient(Activity activity, ADSuyiInterstitialAdInfo adInfo) {
        if (canShow(activity, adInfo)) {
            adInfo.showInterstitial(activity);
        }
    }

    public static void showRewardVodAdConvenient(Activity activity, ADSuyiRewardVodAdInfo adInfo) {
        if (canShow(activity, adInfo)) {
            adInfo.showRewardVod(activity);
        }
    }

    public static void showFullScreenAdConvenient(Activity activity, ADSuyiFullScreenVodAdInfo adInfo) {
        if (canShow(activity, adInfo)) {
            adInfo.showFullScreenVod(activity);
        }
    }

    private static boolean canShow(Activity activity, ADSuyiAdInfo adInfo) {
        return activity != null && !activity.isFinishing() && !adInfoIsRelease(adInfo);
    }
}
