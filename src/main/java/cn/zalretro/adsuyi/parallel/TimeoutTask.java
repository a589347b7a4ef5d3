/*
 * Handles the overall request timeout. It removes the pending timeout runnable and nulls it, so a
 * later onComplete posts nothing. It then sets error -20100 and fails through onTimeoutFailure.
 */
package cn.zalretro.adsuyi.parallel;

public class TimeoutTask implements Runnable {
    public final ParallelAdLoaderBase loader;

    public TimeoutTask(ParallelAdLoaderBase loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.handler != null && loader.timeoutRunnable != null) {
            loader.handler.removeCallbacks(loader.timeoutRunnable);
            loader.timeoutRunnable = null;
        }
        if (loader.error != null) {
            loader.error.setCode(-20100);
            loader.error.setError("获取广告超时");
        }
        loader.onTimeoutFailure();
    }
}
