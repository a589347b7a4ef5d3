// Stand-in for the ADSuyi ad SDK: the SDK's own inner notice ad (a notice card shown over the app from time to time).
package cn.zalretro.adsuyi.ad;

import android.content.Context;

import cn.zalretro.adsuyi.ad.data.ADSuyiInnerNoticeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.core.model.AdItem;
import cn.zalretro.adsuyi.parallel.ParallelAdLoaderBase;
import cn.zalretro.adsuyi.parallel.ParallelSkipLoader;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public class ADSuyiInnerNoticeAd extends ADSuyiAd<ADSuyiInnerNoticeAdListener> {

    public ADSuyiInnerNoticeAd(Context context) {
        super(context);
    }

    @Override
    public String getAdType() {
        return "InnerNotice";
    }

    @Override
    protected ParallelAdLoaderBase<?, ?, ADSuyiInnerNoticeAdListener, ?> createLoader() {
        return new Loader(this);
    }

    static final class Loader extends ParallelSkipLoader<AdItem, ADSuyiInnerNoticeAdInfo, ADSuyiInnerNoticeAdListener, ADSuyiInnerNoticeAd>
            implements ADSuyiInnerNoticeAdListener {
        Loader(ADSuyiInnerNoticeAd ad) {
            super(ad, ad.handler);
        }

        @Override
        public AdItem createLoadItem() {
            return new AdItem();
        }

        @Override
        public void onAdReady(ADSuyiInnerNoticeAdInfo adInfo) {
            if (ADSuyiAdUtil.canCallBack(ad)) {
                getListener().onAdReady(adInfo);
            }
        }
    }
}
