// Stand-in for the ADSuyi ad SDK: rewarded video loader (the app shows the ad via ADSuyiAdUtil).
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.core.model.AdItem;
import cn.zalretro.adsuyi.parallel.ParallelAdLoaderBase;
import cn.zalretro.adsuyi.parallel.ParallelItemLoader;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public class ADSuyiRewardVodAd extends ADSuyiAd<ADSuyiRewardVodAdListener> {

    public ADSuyiRewardVodAd(Activity activity) {
        super(activity);
    }

    @Override
    public String getAdType() {
        return "RewardVod";
    }

    @Override
    protected ParallelAdLoaderBase<?, ?, ADSuyiRewardVodAdListener, ?> createLoader() {
        return new Loader(this);
    }

    static final class Loader extends ParallelItemLoader<AdItem, ADSuyiAdInfo, ADSuyiRewardVodAdListener, ADSuyiRewardVodAd>
            implements ADSuyiRewardVodAdListener {
        Loader(ADSuyiRewardVodAd ad) {
            super(ad, ad.handler);
        }

        @Override
        public AdItem createLoadItem() {
            return new AdItem();
        }

        @Override
        public void onVideoCache(ADSuyiRewardVodAdInfo adInfo) {
            if (ADSuyiAdUtil.canCallBack(ad)) {
                getListener().onVideoCache(adInfo);
            }
        }

        @Override
        public void onVideoComplete(ADSuyiRewardVodAdInfo adInfo) {
            if (ADSuyiAdUtil.canCallBack(ad)) {
                getListener().onVideoComplete(adInfo);
            }
        }

        @Override
        public void onVideoError(ADSuyiRewardVodAdInfo adInfo, ADSuyiError error) {
            if (ADSuyiAdUtil.canCallBack(ad)) {
                getListener().onVideoError(adInfo, error);
            }
        }

        @Override
        public void onReward(ADSuyiRewardVodAdInfo adInfo) {
            if (ADSuyiAdUtil.canCallBack(ad)) {
                getListener().onReward(adInfo);
            }
        }
    }
}
