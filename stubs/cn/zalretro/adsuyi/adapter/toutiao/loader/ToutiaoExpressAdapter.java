// Stand-in for the ADSuyi Toutiao adapter's internals: one Pangle express ad (an interstitial) as it renders and is shown;
// ExpressSingleInteractionListener hears Pangle, its runnables tell the SDK on the main thread.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.data.ExpressAdWrapper;

public class ToutiaoExpressAdapter extends ToutiaoBaseAdapter<ADSuyiInterstitialAdListener> {
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 上次曝光的视图,同一视图只曝光一次 */
    public int lastViewHash;
    public ADSuyiAd nativeAd;
    public ExpressAdWrapper adInfo;

    public ToutiaoExpressAdapter(ADSuyiAd nativeAd, String platformPosId, ADSuyiInterstitialAdListener listener) {
        super(platformPosId, listener);
        this.nativeAd = nativeAd;
    }

    public void render(TTNativeExpressAd ttAd) {
        adInfo = new ExpressAdWrapper(nativeAd.getActivity(), getPlatformPosId());
        adInfo.setAdapterAdInfo(ttAd);
        adInfo.setAdListener(getAdListener());
        ttAd.setExpressInteractionListener(new ExpressSingleInteractionListener(this));
        ttAd.render();
    }

    @Override
    public void release() {
        super.release();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (adInfo != null) {
            adInfo.release();
            adInfo = null;
        }
        nativeAd = null;
    }
}
