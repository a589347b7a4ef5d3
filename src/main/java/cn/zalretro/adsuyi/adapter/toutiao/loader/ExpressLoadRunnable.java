/*
 * Passes only the first loaded express ad to the adapter's load holder; ttAds must already be set
 * and non-empty when this runs.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class ExpressLoadRunnable implements Runnable {
    public final ToutiaoNativeExpressAdapter adapter;

    public ExpressLoadRunnable(ToutiaoNativeExpressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.loaderHelper.onResult(adapter.ttAds.get(0));
    }
}
