/*
 * Fails the feed adapter with code -20110 when the SDK returned a null or empty feed list.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class FeedEmptyFailRunnable implements Runnable {
    public final ToutiaoFeedAdapter adapter;

    public FeedEmptyFailRunnable(ToutiaoFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.onAdFailed(-20110, "返回的广告数据为空");
    }
}
