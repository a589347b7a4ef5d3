/*
 * Hands an empty express load to the adapter's load holder as an AdError with code -20110, instead
 * of failing the adapter directly.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import cn.zalretro.adsuyi.adapter.toutiao.helper.AdError;

public class ExpressEmptyRunnable implements Runnable {
    public final ToutiaoNativeExpressAdapter adapter;

    public ExpressEmptyRunnable(ToutiaoNativeExpressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.loaderHelper.onResult(new AdError(-20110, "返回的广告数据为空"));
    }
}
