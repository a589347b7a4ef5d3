/*
 * Countdown callback that, when the cache manager's countdown ends, logs the host's range bounds
 * and starts the inner notice ad host.
 */
package cn.zalretro.adsuyi.core.common;

import cn.zalretro.adsuyi.internal.cache.CacheManager;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public class InnerNoticeFinishListener implements CacheManager.CountDownListener {
    public final InnerNoticeAdHost host;

    public InnerNoticeFinishListener(InnerNoticeAdHost host) {
        this.host = host;
    }

    @Override
    public void onFinish() {
        ADSuyiLogUtil.d("InnerNoticeAd start, [" + host.rangeStart + ", " + host.rangeEnd + "]");
        host.start();
    }
}
