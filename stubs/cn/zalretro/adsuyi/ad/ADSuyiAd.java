// Stand-in for the ADSuyi ad SDK: base of the ad loaders the app creates. loadAd hands the request to the SDK's loader
// (ParallelAdLoaderBase), which asks the platform adapters the ad config names; the ad itself comes from the ad network.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.parallel.AdLoadController;
import cn.zalretro.adsuyi.parallel.ParallelAdLoaderBase;

public abstract class ADSuyiAd<L extends ADSuyiAdListener<?>> {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private L listener;
    private ADSuyiExtraParams localExtraParams;
    private ParallelAdLoaderBase<?, ?, L, ?> loader;
    private boolean released;

    protected ADSuyiAd(Context context) {
        this.context = context;
    }

    /** 发起请求的页面(应用内通知广告没有,为 null) */
    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public Context getContext() {
        return context;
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

    /** 广告类型,适配器里对应的加载器名为 类型 + "AdLoader" */
    public abstract String getAdType();

    /** 本类型的请求加载器(把适配器交付的广告转给媒体的监听) */
    protected abstract ParallelAdLoaderBase<?, ?, L, ?> createLoader();

    /** 请求一条广告 */
    public void loadAd(String posId) {
        if (released) {
            return;
        }
        if (loader != null) {
            loader.release();
        }
        loader = createLoader();
        new AdLoadController(this).load(loader, posId, 1);
    }

    public boolean isReleased() {
        return released;
    }

    /** 释放:不再回调,放掉请求和已交付的广告 */
    public void release() {
        released = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
        if (loader != null) {
            loader.release();
            loader = null;
        }
    }
}
