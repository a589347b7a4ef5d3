// Stand-in for the ADSuyi ad SDK: base of the ad loaders; loadAd fills the request on the main thread with a placeholder ad, no network.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

public abstract class ADSuyiAd<L extends ADSuyiAdListener<?>> {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private L listener;
    private ADSuyiExtraParams localExtraParams;
    private boolean released;

    protected ADSuyiAd(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public L getListener() {
        return listener;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public ADSuyiExtraParams getLocalExtraParams() {
        return localExtraParams;
    }

    public void setLocalExtraParams(ADSuyiExtraParams localExtraParams) {
        this.localExtraParams = localExtraParams;
    }

    /** 请求广告:在主线程下一轮里以占位广告填充并回调监听器 */
    public void loadAd(String posId) {
        handler.post(() -> {
            if (!released && listener != null && !activity.isFinishing()) {
                fill(listener);
            }
        });
    }

    /** 用占位广告填充本次请求 */
    protected abstract void fill(L listener);

    public boolean isReleased() {
        return released;
    }

    /** 释放:不再回调,取消尚未执行的回调 */
    public void release() {
        released = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
