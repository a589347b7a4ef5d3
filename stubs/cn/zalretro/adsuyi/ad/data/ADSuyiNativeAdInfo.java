// Stand-in for the ADSuyi ad SDK: a native ad, either an express (rendered) ad or a self-rendered feed ad.
package cn.zalretro.adsuyi.ad.data;

import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;

public interface ADSuyiNativeAdInfo extends ADSuyiAdInfo {
    boolean isNativeExpress();

    boolean isVideo();

    void setVideoListener(ADSuyiNativeVideoListener listener);
}
