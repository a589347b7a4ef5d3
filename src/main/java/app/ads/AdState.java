/*
 * Holds process-wide ad state: a one-shot flag that lets a VIP user through a single interstitial
 * or reward request. It also holds the callback interface that the loaders' listeners use to
 * report ad events to callers.
 */
package app.ads;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.fendedex.comic.mvvm.model.bean.AdGroup;

public final class AdState {
    public static final AdState instance;
    // 为 true 时会员也会请求一次广告,请求后复位
    public static boolean adRequesting;

    static {
        instance = new AdState();
    }

    /**
     * T is the SDK ad-info type stored in the AdGroup that onReceive and onErrorWithGroup deliver.
     */
    public interface AdCallback<T> {
        void onAdClose();

        void onVideoComplete();

        void onAdClick();

        void onAdFailed(String msg);

        void onNotice(String msg);

        void onExpose();

        void onRenderFailed(ADSuyiNativeAdInfo adInfo, ADSuyiError error);

        void onReceive(AdGroup<T> ad);

        void onErrorWithGroup(String msg, AdGroup<T> ad);

        void onStart();

        void onFinish();
    }
}
