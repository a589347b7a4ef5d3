// Stand-in for the ADSuyi Toutiao adapter's internals: one Pangle express ad of a list as it renders and is shown, heard by
// ExpressMultiInteractionListener. No position of the app's config asks for such a list (its native ads go through
// ToutiaoNativeExpressAdapter), so nothing creates one.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.data.ExpressAdWrapper;

public class ToutiaoExpressItemAdapter extends ToutiaoBaseAdapter<ADSuyiNativeAdListener> {
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public int lastViewHash;
    public ADSuyiAd nativeAd;
    public ExpressAdWrapper adInfo;

    public ToutiaoExpressItemAdapter(ADSuyiAd nativeAd, String platformPosId, ADSuyiNativeAdListener listener) {
        super(platformPosId, listener);
        this.nativeAd = nativeAd;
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
