/*
 * Bridges the ADSuyi full-screen video listener to AdState.AdCallback, forwarding click, close,
 * exposure, failure and video events one to one. When an ad arrives it is stored in the shared
 * AdGroup, passed to the callback and then shown at once on the held activity, so loading and
 * display happen in one step.
 */
package app.ads;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.fendedex.comic.mvvm.model.bean.AdGroup;

/**
 * 全屏视频广告回调适配器(封装 ADSuyiFullScreenVodAdListener)。
 * 构造时传入 callback / adGroup / activity。
 */
public final class FullScreenVodAdAdapter implements ADSuyiFullScreenVodAdListener {

    public final AdState.AdCallback callback;
    public final AdGroup adGroup;
    public final Activity activity;

    public FullScreenVodAdAdapter(AdState.AdCallback callback, AdGroup adGroup, Activity activity) {
        this.callback = callback;
        this.adGroup = adGroup;
        this.activity = activity;
    }

    @Override
    public void onAdClick(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiFullScreenVodAdInfo adInfo = (ADSuyiFullScreenVodAdInfo) adSuyiAdInfo;
        callback.onAdClick();
    }

    @Override
    public void onAdClose(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiFullScreenVodAdInfo adInfo = (ADSuyiFullScreenVodAdInfo) adSuyiAdInfo;
        callback.onAdClose();
    }

    @Override
    public void onAdExpose(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiFullScreenVodAdInfo adInfo = (ADSuyiFullScreenVodAdInfo) adSuyiAdInfo;
        callback.onExpose();
    }

    @Override
    public void onAdFailed(ADSuyiError adSuyiError) {
        // Errors reach the callback only as text; String.valueOf turns a null error into "null"
        // instead of throwing.
        callback.onAdFailed(String.valueOf(adSuyiError));
    }

    @Override
    public void onAdReceive(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiFullScreenVodAdInfo adInfo = (ADSuyiFullScreenVodAdInfo) adSuyiAdInfo;
        // setAdObject runs before the null check, so a null ad is still passed to the group, while
        // the callback and the show call are skipped. The callback receives the group before the
        // ad is displayed.
        adGroup.setAdObject(adInfo);
        if (adInfo != null) {
            callback.onReceive(adGroup);
            ADSuyiAdUtil.showFullScreenAdConvenient(activity, adInfo);
        }
    }

    @Override
    public void onVideoCache(ADSuyiFullScreenVodAdInfo adInfo) {
        callback.onFinish();
    }

    @Override
    public void onVideoComplete(ADSuyiFullScreenVodAdInfo adInfo) {
        callback.onVideoComplete();
    }

    @Override
    public void onVideoError(ADSuyiFullScreenVodAdInfo adInfo, ADSuyiError adSuyiError) {
        // Playback errors go to onNotice, not onAdFailed, so the callback can tell them apart from
        // load failures.
        callback.onNotice(String.valueOf(adSuyiError));
    }
}
