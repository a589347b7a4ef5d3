// Stand-in for the ADSuyi Toutiao adapter's internals: the Pangle answer to a request for one express ad (an interstitial);
// the ad is rendered through ToutiaoExpressAdapter. A load result goes to loaderHelper instead when the SDK holds results back.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.helper.AdLoadHolder;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public class ToutiaoExpressLoader extends ToutiaoBaseAdapter<ADSuyiInterstitialAdListener> implements TTAdNative.NativeExpressAdListener {
    public ADSuyiAd interstitialAd;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoadHolder loaderHelper;
    public TTNativeExpressAd ttAd;
    public ToutiaoExpressAdapter expressAdapter;

    public ToutiaoExpressLoader(ADSuyiAd interstitialAd, String platformPosId, ADSuyiInterstitialAdListener listener, AdLoadHolder helper) {
        super(platformPosId, listener);
        this.interstitialAd = interstitialAd;
        this.loaderHelper = helper;
    }

    @Override
    public void onError(int code, String message) {
        if (loaderHelper != null) {
            mainHandler.post(new ExpressErrorDispatchRunnable(this, code, message));
        } else {
            mainHandler.post(() -> onAdFailed(code, message));
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            onError(-20110, "返回的广告数据为空");
            return;
        }
        ttAd = list.get(0);
        if (loaderHelper != null) {
            mainHandler.post(() -> loaderHelper.onResult(ttAd));
        } else {
            bindExpressAd();
        }
    }

    /** 交给 ToutiaoExpressAdapter 渲染,渲染成功后交付 */
    public void bindExpressAd() {
        if (getAdListener() == null || ADSuyiAdUtil.isReleased(interstitialAd)) {
            return;
        }
        expressAdapter = new ToutiaoExpressAdapter(interstitialAd, getPlatformPosId(), getAdListener());
        expressAdapter.render(ttAd);
    }

    @Override
    public void release() {
        super.release();
        mainHandler.removeCallbacksAndMessages(null);
        if (expressAdapter != null) {
            expressAdapter.release();
            expressAdapter = null;
        }
        ttAd = null;
    }
}
