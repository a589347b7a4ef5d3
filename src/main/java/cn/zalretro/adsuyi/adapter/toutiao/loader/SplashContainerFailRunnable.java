/*
 * Fails the splash adapter with code -1 when bindSplashAd finds no container to show the ad in.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class SplashContainerFailRunnable implements Runnable {
    public final ToutiaoSplashAdapter adapter;

    public SplashContainerFailRunnable(ToutiaoSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.onAdFailed(-1, "广告容器异常");
    }
}
