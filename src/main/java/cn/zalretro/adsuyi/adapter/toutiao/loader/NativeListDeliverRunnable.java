/*
 * Runnable that passes the adapter's ready ads to its listener, or reports a failure when none are
 * ready, then releases the adapter's pending ads.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public class NativeListDeliverRunnable implements Runnable {
    public final ToutiaoNativeExpressAdapter adapter;

    public NativeListDeliverRunnable(ToutiaoNativeExpressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // A missing listener takes the failure path as well.
        if (adapter.getAdListener() != null && adapter.readyAds != null && adapter.readyAds.size() > 0) {
            adapter.getAdListener().onAdReceive(adapter.readyAds);
        } else {
            adapter.onAdFailed(-20110, "返回的广告数据为空");
        }
        // Runs after either branch.
        ADSuyiAdUtil.releaseList(adapter.pendingAds);
        adapter.pendingAds = null;
    }
}
