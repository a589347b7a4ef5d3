// Stand-in for the ADSuyi ad SDK: video callbacks of a native video ad.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiNativeVideoListener {
    void onVideoStart(ADSuyiNativeAdInfo adInfo);

    void onVideoComplete(ADSuyiNativeAdInfo adInfo);

    void onVideoError(ADSuyiNativeAdInfo adInfo, ADSuyiError error);
}
