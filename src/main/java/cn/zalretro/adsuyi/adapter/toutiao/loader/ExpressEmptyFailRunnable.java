/*
 * Reports an empty express load as a failure through the adapter's own onAdFailed; this is the
 * path used when no load holder is set.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class ExpressEmptyFailRunnable implements Runnable {
    public final ToutiaoNativeExpressAdapter adapter;

    public ExpressEmptyFailRunnable(ToutiaoNativeExpressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.onAdFailed(-20110, "返回的广告数据为空");
    }
}
