/*
 * Sends an empty splash load to the adapter's load holder as an AdError with code -20110; it is
 * used when a holder exists.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import cn.zalretro.adsuyi.adapter.toutiao.helper.AdError;

public class SplashErrorRunnable implements Runnable {
    public final ToutiaoSplashAdapter adapter;

    public SplashErrorRunnable(ToutiaoSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.loader.onResult(new AdError(-20110, "返回的广告数据为空"));
    }
}
