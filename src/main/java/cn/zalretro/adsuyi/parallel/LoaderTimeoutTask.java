/*
 * Cancels one ad source that has not answered in time by releasing its adapter loader and then
 * failing the loader with error -20122.
 */
package cn.zalretro.adsuyi.parallel;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public class LoaderTimeoutTask implements Runnable {
    public final ParallelAdLoaderBase loader;

    public LoaderTimeoutTask(ParallelAdLoaderBase loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // 超时未返回，主动取消加载
        if (loader.adapterLoader != null) {
            loader.adapterLoader.release();
        }
        // Without a current position id there is no platform to name in the error, so only the
        // release happens and fail is not called.
        if (loader.currentPosId != null) {
            loader.fail(ADSuyiError.createErrorDesc(loader.currentPosId.getPlatform(),
                    loader.currentPosId.getPlatformPosId(),
                    -20122,
                    "广告源获取广告超时"));
        }
    }
}
