/*
 * Forwards interstitial SDK events to an AdCallback and shows the ad on screen as soon as it is
 * received, using the activity given at construction.
 */
package app.ads;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.fendedex.comic.mvvm.model.bean.AdGroup;

public final class InterstitialListener implements ADSuyiInterstitialAdListener {

    public final AdState.AdCallback callback;

    // 聚合广告请求成功后的广告数据
    public final AdGroup group;
    public final Activity activity;

    public InterstitialListener(AdState.AdCallback callback, AdGroup group, Activity activity) {
        this.callback = callback;
        this.group = group;
        this.activity = activity;
    }

    /**
     * The info is stored in the group before onReceive so the callback can read it, then shown
     * immediately.
     */
    @Override
    public void onAdReceive(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiInterstitialAdInfo interstitialInfo = (ADSuyiInterstitialAdInfo) adSuyiAdInfo;
        group.setAdObject(interstitialInfo);
        callback.onReceive(group);

        ADSuyiAdUtil.showInterstitialAdConvenient(activity, interstitialInfo);
    }

    @Override
    public void onAdReady(ADSuyiInterstitialAdInfo adSuyiAdInfo) {
    }

    @Override
    public void onAdExpose(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiInterstitialAdInfo interstitialInfo = (ADSuyiInterstitialAdInfo) adSuyiAdInfo;
        callback.onExpose();
    }

    @Override
    public void onAdClick(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiInterstitialAdInfo interstitialInfo = (ADSuyiInterstitialAdInfo) adSuyiAdInfo;
        callback.onAdClick();
    }

    /**
     * The group's own close listener, if the caller set one, runs before the callback's onAdClose.
     */
    @Override
    public void onAdClose(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiInterstitialAdInfo interstitialInfo = (ADSuyiInterstitialAdInfo) adSuyiAdInfo;

        AdGroup.Callback listener = group.getListener();
        if (listener != null) listener.onClose();

        callback.onAdClose();
    }

    @Override
    public void onAdFailed(ADSuyiError adSuyiError) {
        // String.valueOf turns the error into its text, giving "null" for a null error instead of
        // throwing.
        callback.onAdFailed(String.valueOf(adSuyiError));
    }
}
