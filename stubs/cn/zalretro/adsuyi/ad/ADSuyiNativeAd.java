// Stand-in for the ADSuyi ad SDK: native ad loader (a list of feed or express ads of the requested size).
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.parallel.LoadItem;
import cn.zalretro.adsuyi.parallel.ParallelAdLoaderBase;
import cn.zalretro.adsuyi.parallel.ParallelListLoader;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public class ADSuyiNativeAd extends ADSuyiAd<ADSuyiNativeAdListener> {

    public ADSuyiNativeAd(Activity activity) {
        super(activity);
    }

    @Override
    public String getAdType() {
        return "Native";
    }

    @Override
    protected ParallelAdLoaderBase<?, ?, ADSuyiNativeAdListener, ?> createLoader() {
        return new Loader(this);
    }

    static final class Loader extends ParallelListLoader<LoadItem, ADSuyiNativeAdInfo, ADSuyiNativeAdListener, ADSuyiNativeAd>
            implements ADSuyiNativeAdListener {
        Loader(ADSuyiNativeAd ad) {
            super(ad, ad.handler);
        }

        @Override
        public LoadItem createLoadItem() {
            return new LoadItem();
        }

        @Override
        public void onRenderFailed(ADSuyiNativeAdInfo adInfo, ADSuyiError error) {
            if (ADSuyiAdUtil.canCallBack(ad)) {
                getListener().onRenderFailed(adInfo, error);
            }
        }
    }
}
