/*
 * Forwards skip events from an ad source to the public listener at most once per ad item, which is
 * looked up in adItemMap, marked closed and reported as a close.
 */
package cn.zalretro.adsuyi.parallel;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoSkipListener;
import cn.zalretro.adsuyi.core.model.AdItem;
import cn.zalretro.adsuyi.core.report.PlatformPosReporter;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public abstract class ParallelSkipLoader<K extends AdItem, T extends ADSuyiAdInfo, R extends ADSuyiAdInfoSkipListener<T>, E extends ADSuyiAd<R>> extends ParallelItemLoader<K, T, R, E> implements ADSuyiAdInfoSkipListener<T> {

    public ParallelSkipLoader(E adSuyiAd, Handler handler) {
        super(adSuyiAd, handler);
    }

    @Override
    public void onAdSkip(T info) {
        if(info != null && adItemMap != null) {
            AdItem adItem = adItemMap.get(info);
            if(adItem != null) {
                if(!adItem.isClosed()) {
                    if(!shouldIgnoreSkip(adItem)) {
                        // Closing the item before the callback makes a repeated skip for the same
                        // info stop at the isClosed check.
                        adItem.setClosed(true);
                        PlatformPosReporter.report("close", posId, 1, requestId, currentPosId, getLogExtra());
                        if(ADSuyiAdUtil.canCallBack(ad)) {
                            getListener().onAdSkip(info);
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclasses can override this to drop a skip; returning true leaves the item open and reports
     * nothing.
     */
    public boolean shouldIgnoreSkip(AdItem adItem) {
        return false;
    }
}
