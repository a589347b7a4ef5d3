/*
 * Takes a list of ads from an ad source for a parallel loader and passes it on to the public
 * listener. Each received ad gets its own load item in adItemMap. Success is reported for both the
 * ad position and the platform position, and loading is marked finished before the listener is
 * called.
 */
package cn.zalretro.adsuyi.parallel;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoListListener;
import cn.zalretro.adsuyi.core.report.AdPosReporter;
import cn.zalretro.adsuyi.core.report.PlatformPosReporter;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import java.util.List;

public abstract class ParallelListLoader<K extends LoadItem, T extends ADSuyiAdInfo, R extends ADSuyiAdInfoListListener<T>, E extends ADSuyiAd<R>> extends ParallelAdLoaderBase<K, T, R, E> implements ADSuyiAdInfoListListener<T> {

    public ParallelListLoader(E ad, Handler handler) {
        super(ad, handler);
    }

    /**
     * 广告接收回调
     */
    @Override
    public void onAdReceive(List<T> infos) {
        // Callbacks that arrive after destroy or release are dropped, with no report and no
        // failure.
        if(!destroyed && !isReleased()) {
            if(infos != null && !infos.isEmpty()) {
                resetLoadState();
                startLoad();
                // For example, three infos create three separate load items, and both reports
                // carry the count 3.
                for(int i = 0; i < infos.size(); i++) {
                    K loadItem = createLoadItem();
                    adItemMap.put(infos.get(i), loadItem);
                }
                AdPosReporter.report("success", posId, infos.size(), requestId, getLogExtra(), getLogTime());
                PlatformPosReporter.report("success", posId, infos.size(), requestId, currentPosId, getLogExtra(), getLogTime());
                finishLoad();
                if(ADSuyiAdUtil.canCallBack(ad)) {
                    getListener().onAdReceive(infos);
                }
            }else{
                onAdFailed(ADSuyiError.createErrorDesc(getPlatform(), getPlatformPosId(), -20110, "返回的广告数据为空"));
            }
        }
    }

}
