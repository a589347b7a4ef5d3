// Stand-in for the ADSuyi ad SDK: native ad loader (filled with one placeholder express ad of the requested size).
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import java.util.Collections;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.placeholder.PlaceholderNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;

public class ADSuyiNativeAd extends ADSuyiAd<ADSuyiNativeAdListener> {

    public ADSuyiNativeAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void fill(ADSuyiNativeAdListener listener) {
        ADSuyiNativeAdInfo adInfo = new PlaceholderNativeExpressAdInfo(listener,
                getLocalExtraParams() != null ? getLocalExtraParams().getAdSize() : null);
        listener.onAdReceive(Collections.singletonList(adInfo));
    }
}
