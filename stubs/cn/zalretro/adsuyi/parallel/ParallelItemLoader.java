// Stand-in for the ADSuyi ad SDK's internals: the loader of a request for one ad (splash, interstitial, reward video ...).
package cn.zalretro.adsuyi.parallel;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.core.model.AdItem;
import cn.zalretro.adsuyi.core.report.AdPosReporter;
import cn.zalretro.adsuyi.core.report.PlatformPosReporter;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public abstract class ParallelItemLoader<K extends AdItem, T extends ADSuyiAdInfo, R extends ADSuyiAdListener<T>, E extends ADSuyiAd<R>>
        extends ParallelAdLoaderBase<K, T, R, E> implements ADSuyiAdListener<T> {

    public ParallelItemLoader(E ad, Handler handler) {
        super(ad, handler);
    }

    /** 广告接收回调 */
    @Override
    public void onAdReceive(T info) {
        if (destroyed || isReleased()) {
            return;
        }
        if (info == null) {
            onAdFailed(ADSuyiError.createErrorDesc(getPlatform(), getPlatformPosId(), -20110, "返回的广告数据为空"));
            return;
        }
        resetLoadState();
        startLoad();
        adItemMap.put(info, createLoadItem());
        AdPosReporter.report("success", posId, 1, requestId, getLogExtra(), getLogTime());
        PlatformPosReporter.report("success", posId, 1, requestId, currentPosId, getLogExtra(), getLogTime());
        finishLoad();
        if (ADSuyiAdUtil.canCallBack(ad)) {
            getListener().onAdReceive(info);
        }
    }
}
