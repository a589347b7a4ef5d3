/*
 * Forwards native SDK events to an AdCallback. When ads arrive, it keeps only the first one,
 * stores it in the AdGroup, and places that ad's express view into the container before rendering
 * it. Expose, click, close, render-failure and load-failure events pass straight through to the
 * callback.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.fendedex.comic.mvvm.model.bean.AdGroup;

import java.util.List;

public final class NativeListener implements ADSuyiNativeAdListener {

    public final AdState.AdCallback callback;

    // 聚合广告请求成功后的广告数据
    public final AdGroup group;
    public final FrameLayout container;

    public NativeListener(AdState.AdCallback callback, AdGroup group, FrameLayout container) {
        this.callback = callback;
        this.group = group;
        this.container = container;
    }


    @Override
    public void onAdReceive(List<ADSuyiNativeAdInfo> adSuyiNativeAdInfos) {
        // A null list is ignored without any callback; otherwise only element 0 is used.
        if (adSuyiNativeAdInfos != null) {
            group.setAdObject(adSuyiNativeAdInfos.get(0));
            callback.onReceive(group);

            ViewGroup viewGroup = container;
            ADSuyiNativeAdInfo nativeInfo = adSuyiNativeAdInfos.get(0);
            // Rendering is skipped when the SDK reports the info as released. The cast assumes the
            // SDK delivered an express-type native ad.
            if (!ADSuyiAdUtil.adInfoIsRelease(nativeInfo) && nativeInfo != null) {
                ADSuyiNativeExpressAdInfo expressAdInfo = (ADSuyiNativeExpressAdInfo) nativeInfo;
                View view = expressAdInfo.getNativeExpressAdView(viewGroup);
                // The old children are removed so the container holds only this ad's view before
                // render draws into it.
                viewGroup.removeAllViews();
                ADSuyiViewUtil.addAdViewToAdContainer(viewGroup, view);
                expressAdInfo.render(viewGroup);
            }
        }
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo adInfo, ADSuyiError errorInfo) {
        callback.onRenderFailed(adInfo, errorInfo);
    }

    @Override
    public void onAdExpose(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiNativeAdInfo nativeInfo = (ADSuyiNativeAdInfo) adSuyiAdInfo;
        callback.onExpose();
    }

    @Override
    public void onAdClick(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiNativeAdInfo nativeInfo = (ADSuyiNativeAdInfo) adSuyiAdInfo;
        callback.onAdClick();
    }

    @Override
    public void onAdClose(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiNativeAdInfo nativeInfo = (ADSuyiNativeAdInfo) adSuyiAdInfo;
        callback.onAdClose();
    }

    @Override
    public void onAdFailed(ADSuyiError adSuyiError) {
        callback.onAdFailed(String.valueOf(adSuyiError));
    }
}
