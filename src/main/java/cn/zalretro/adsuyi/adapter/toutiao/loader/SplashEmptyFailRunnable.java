/*
 * Fails the splash adapter directly with code -20110 when the SDK load returned no ads and no
 * holder is set.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class SplashEmptyFailRunnable implements Runnable {
    public final ToutiaoSplashAdapter adapter;

    public SplashEmptyFailRunnable(ToutiaoSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.onAdFailed(-20110, "返回的广告数据为空");
    }
}
