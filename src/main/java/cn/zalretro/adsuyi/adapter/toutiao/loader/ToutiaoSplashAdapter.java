/*
 * Loads a template splash ad and binds only the first returned ad. With an AdLoadHolder, the ad or
 * an empty result is posted to the holder and bindSplashAd later releases it; without one, binding
 * happens right away. Binding checks the ad and the container, wires the container to the splash
 * listener, delivers a SplashAdWrapper and attaches a dislike callback that reports close. release
 * clears the container, wrapper, handler and ad.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.adapter.toutiao.data.SplashAdWrapper;
import cn.zalretro.adsuyi.adapter.toutiao.helper.AdLoadHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ToutiaoSplashAdapter extends ToutiaoBaseAdapter<ADSuyiSplashAdListener> implements TTAdNative.NativeExpressAdListener {

    public Activity activity;
    public ADSuyiSplashAdContainer container;
    public SplashAdWrapper splashAd;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public TTNativeExpressAd ttAd;
    public AdLoadHolder loader;

    public ToutiaoSplashAdapter(Activity activity, ADSuyiSplashAdContainer container, String platformPosId, ADSuyiSplashAdListener adListener, AdLoadHolder holder) {
        super(platformPosId, adListener);
        this.activity = activity;
        this.container = container;
        this.loader = holder;
    }

    @Override
    public void onError(int code, String message) {
        // Unlike the load path, errors are reported immediately rather than posted to the handler.
        onAdFailed(code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            if (loader != null) {
                if (mainHandler != null) {
                    mainHandler.post(new SplashErrorRunnable(ToutiaoSplashAdapter.this));
                }
            } else {
                if (mainHandler != null) {
                    mainHandler.post(new SplashEmptyFailRunnable(ToutiaoSplashAdapter.this));
                }
            }
            return;
        }
        // Any further ads in the list are ignored.
        this.ttAd = list.get(0);
        if (loader != null) {
            if (mainHandler != null) {
                mainHandler.post(new SplashLoadRunnable(ToutiaoSplashAdapter.this));
            }
        } else {
            bindSplashAd();
        }
    }

    public void bindSplashAd() {
        // After binding starts the holder is no longer used; nulling it makes any later empty load
        // fail the adapter directly.
        if (loader != null) {
            loader.release();
            loader = null;
        }
        if (ttAd == null) {
            if (mainHandler != null) {
                mainHandler.post(new SplashNoAdFailRunnable(ToutiaoSplashAdapter.this));
            }
            return;
        }
        if (container == null) {
            if (mainHandler != null) {
                mainHandler.post(new SplashContainerFailRunnable(ToutiaoSplashAdapter.this));
            }
            return;
        }
        // The container is wired to the same listener that receives the wrapper below.
        container.setSplashAdListener(getAdListener());
        splashAd = new SplashAdWrapper(getPlatformPosId());
        splashAd.setAdapterAdInfo(ttAd);
        // Unlike the failure paths, delivery here is a direct call rather than a posted runnable.
        getAdListener().onAdReceive(splashAd);
        // Skipped when the activity is missing or finishing; a dislike choice then cannot report
        // close.
        if (activity != null && !activity.isFinishing() && ttAd != null) {
            ttAd.setDislikeCallback(activity, new SplashDislikeCallback(ToutiaoSplashAdapter.this));
        }
    }

    @Override
    public void release() {
        super.release();
        container = null;
        if (splashAd != null) {
            splashAd.release();
            splashAd = null;
        }
        if (mainHandler != null) {
            // Removing queued runnables stops a posted failure or holder result from running after
            // release.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (ttAd != null) {
            ttAd = null;
        }
    }
}
