// Stand-in for the ADSuyi ad SDK: interstitial ad loader (the app shows the ad from onAdReceive).
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.core.model.AdItem;
import cn.zalretro.adsuyi.parallel.ParallelAdLoaderBase;
import cn.zalretro.adsuyi.parallel.ParallelItemLoader;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public class ADSuyiInterstitialAd extends ADSuyiAd<ADSuyiInterstitialAdListener> {

    public ADSuyiInterstitialAd(Activity activity) {
        super(activity);
    }

    @Override
    public String getAdType() {
        return "Interstitial";
    }

    @Override
    protected ParallelAdLoaderBase<?, ?, ADSuyiInterstitialAdListener, ?> createLoader() {
        return new Loader(this);
    }

    static final class Loader extends ParallelItemLoader<AdItem, ADSuyiAdInfo, ADSuyiInterstitialAdListener, ADSuyiInterstitialAd>
            implements ADSuyiInterstitialAdListener {
        Loader(ADSuyiInterstitialAd ad) {
            super(ad, ad.handler);
        }

        @Override
        public AdItem createLoadItem() {
            return new AdItem();
        }

        @Override
        public void onAdReady(ADSuyiInterstitialAdInfo adInfo) {
            if (ADSuyiAdUtil.canCallBack(ad)) {
                getListener().onAdReady(adInfo);
            }
        }
    }
}
