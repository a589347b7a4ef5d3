// Stand-in for the ADSuyi Toutiao adapter's internals: reports a feed load error on the main thread.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class FeedErrorRunnable implements Runnable {
    public final ToutiaoFeedAdapter adapter;
    public final int code;
    public final String message;

    public FeedErrorRunnable(ToutiaoFeedAdapter adapter, int code, String message) {
        this.adapter = adapter;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        adapter.onAdFailed(code, message);
    }
}
