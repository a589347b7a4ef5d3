/*
 * Gives the loaded splash ad to the adapter's load holder; ttAd is assigned before this runnable
 * is posted.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class SplashLoadRunnable implements Runnable {
    public final ToutiaoSplashAdapter adapter;

    public SplashLoadRunnable(ToutiaoSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.loader.onResult(adapter.ttAd);
    }
}
