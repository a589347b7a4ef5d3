// Stand-in for the ADSuyi ad SDK: base of an ad source adapter's load callbacks (forwards to the aggregate listener until released).
package cn.zalretro.adsuyi.ad.adapter;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

public abstract class ADSuyiAdapterBaseAdListener<T extends ADSuyiAdListener> {
    private final String platformPosId;
    private T adListener;
    private boolean released;

    public ADSuyiAdapterBaseAdListener(String platformPosId, T adListener) {
        this.platformPosId = platformPosId;
        this.adListener = adListener;
    }

    /** 广告源名称 */
    public abstract String getPlatform();

    public String getPlatformPosId() {
        return platformPosId;
    }

    public T getAdListener() {
        return adListener;
    }

    /** 广告源加载失败:带上广告源与广告位转给聚合监听 */
    public void onAdFailed(int code, String error) {
        if (adListener != null) {
            adListener.onAdFailed(ADSuyiError.createErrorDesc(getPlatform(), platformPosId, code, error));
        }
    }

    public boolean isReleased() {
        return released;
    }

    /** 释放后不再回调 */
    public void release() {
        released = true;
        adListener = null;
    }
}
