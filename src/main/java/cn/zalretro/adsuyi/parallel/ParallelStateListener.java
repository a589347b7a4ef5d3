/*
 * Listens to the bidding queue. On completion it posts the loader's timeout runnable so that it
 * runs right away. When every bid fails, it sets error -20115 and fails the loader through
 * onTimeoutFailure.
 */
package cn.zalretro.adsuyi.parallel;

import cn.zalretro.adsuyi.core.bidding.queue.listener.CompletionListener;

public class ParallelStateListener implements CompletionListener {

    public final ParallelAdLoaderBase loader;

    public ParallelStateListener(ParallelAdLoaderBase loader) {
        this.loader = loader;
    }

    @Override
    public void onComplete() {
        if (loader.handler != null && loader.timeoutRunnable != null) {
            loader.handler.post(loader.timeoutRunnable);
        }
    }

    @Override
    public void onAllFailed() {
        // 所有出价广告位均没有获取到广告
        if (loader.error != null) {
            loader.error.setCode(-20115);
            loader.error.setError("所有三方竞价广告位均没有获取到广告");
        }
        loader.onTimeoutFailure();
    }
}
