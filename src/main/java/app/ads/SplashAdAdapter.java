/*
 * Forwards ADSuyi splash-ad events to AdState.AdCallback and stores the received ad in the shared
 * AdGroup before handing that group on. Tick and reward events are ignored.
 */
package app.ads;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;

import com.fendedex.comic.mvvm.model.bean.AdGroup;

/**
 * 开屏广告回调适配器(封装 ADSuyiSplashAdListener)。
 * UI层无需实现长篇回调接口,构造时传入 callback。
 */
public final class SplashAdAdapter implements ADSuyiSplashAdListener {

    public final AdState.AdCallback callback;
    public final AdGroup adGroup;

    public SplashAdAdapter(AdState.AdCallback callback, AdGroup adGroup) {
        this.callback = callback;
        this.adGroup = adGroup;
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onAdSkip(ADSuyiAdInfo adSuyiAdInfo) {
        // A skip is passed on as onStart, not as onAdClose.
        callback.onStart();
    }

    @Override
    public void onAdFailed(ADSuyiError adSuyiError) {
        callback.onAdFailed(String.valueOf(adSuyiError));
    }

    @Override
    public void onAdReceive(ADSuyiAdInfo adSuyiAdInfo) {
        // The ad is stored before onReceive, so the callback finds it in the group it receives.
        adGroup.setAdObject(adSuyiAdInfo);
        callback.onReceive(adGroup);
    }

    @Override
    public void onAdExpose(ADSuyiAdInfo adSuyiAdInfo) {
        callback.onExpose();
    }

    @Override
    public void onAdClose(ADSuyiAdInfo adSuyiAdInfo) {
        callback.onAdClose();
    }

    @Override
    public void onAdClick(ADSuyiAdInfo adSuyiAdInfo) {
        callback.onAdClick();
    }

    @Override
    public void onReward(ADSuyiAdInfo adSuyiAdInfo) {
    }
}
