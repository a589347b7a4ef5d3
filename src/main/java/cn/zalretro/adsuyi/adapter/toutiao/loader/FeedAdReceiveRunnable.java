/*
 * Delivers the feed adapter's wrapped ads to its listener on the main thread, doing nothing if the
 * listener or the list was cleared, as release does.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class FeedAdReceiveRunnable implements Runnable {
    public final ToutiaoFeedAdapter adapter;

    public FeedAdReceiveRunnable(ToutiaoFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.getAdListener() != null && adapter.feedAds != null) {
            adapter.getAdListener().onAdReceive(adapter.feedAds);
        }
    }
}
