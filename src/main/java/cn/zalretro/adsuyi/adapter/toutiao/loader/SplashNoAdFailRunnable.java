/*
 * Fails the splash adapter with code -1 when bindSplashAd runs without a loaded ad.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class SplashNoAdFailRunnable implements Runnable {
    public final ToutiaoSplashAdapter adapter;

    public SplashNoAdFailRunnable(ToutiaoSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.onAdFailed(-1, "广告对象不存在");
    }
}
