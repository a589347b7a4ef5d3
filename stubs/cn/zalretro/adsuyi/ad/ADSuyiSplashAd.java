// Stand-in for the ADSuyi ad SDK: splash ad loader. The ad delivered is shown in the SDK's splash container, put into the
// app's container; it reports exposure, skip and close itself (through its platform adapter).
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiSplashAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.core.model.AdItem;
import cn.zalretro.adsuyi.parallel.ParallelAdLoaderBase;
import cn.zalretro.adsuyi.parallel.ParallelSkipLoader;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class ADSuyiSplashAd extends ADSuyiAd<ADSuyiSplashAdListener> {
    private final ViewGroup container;
    private ADSuyiSplashAdContainer splashAdContainer;

    public ADSuyiSplashAd(Activity activity, ViewGroup container) {
        super(activity);
        this.container = container;
    }

    @Override
    public String getAdType() {
        return "Splash";
    }

    /** SDK 的开屏容器,广告源把开屏视图放进这里 */
    public ADSuyiSplashAdContainer getSplashAdContainer() {
        if (splashAdContainer == null) {
            splashAdContainer = new ADSuyiSplashAdContainer(container.getContext());
        }
        return splashAdContainer;
    }

    @Override
    protected ParallelAdLoaderBase<?, ?, ADSuyiSplashAdListener, ?> createLoader() {
        return new Loader(this);
    }

    static final class Loader extends ParallelSkipLoader<AdItem, ADSuyiAdInfo, ADSuyiSplashAdListener, ADSuyiSplashAd>
            implements ADSuyiSplashAdListener {
        Loader(ADSuyiSplashAd ad) {
            super(ad, ad.handler);
        }

        @Override
        public AdItem createLoadItem() {
            return new AdItem();
        }

        /** 交给媒体后把开屏广告放进开屏容器展示 */
        @Override
        public void onAdReceive(ADSuyiAdInfo info) {
            super.onAdReceive(info);
            if (info instanceof ADSuyiSplashAdInfo && ADSuyiAdUtil.canCallBack(ad)) {
                ADSuyiSplashAdContainer splashContainer = ad.getSplashAdContainer();
                ADSuyiViewUtil.addAdViewToAdContainer(ad.container, splashContainer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ((ADSuyiSplashAdInfo) info).showSplash(splashContainer);
            }
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            if (ADSuyiAdUtil.canCallBack(ad)) {
                getListener().onADTick(millisUntilFinished);
            }
        }

        @Override
        public void onReward(ADSuyiAdInfo adInfo) {
            if (ADSuyiAdUtil.canCallBack(ad)) {
                getListener().onReward(adInfo);
            }
        }
    }
}
