/*
 * Decides how the main request starts relative to a concurrent preload, based on whether the first
 * platform position id is a bidding one. With a bidding head, a preload that is still pending is
 * forced to finish, its results are filtered through dispatchRequest, and loadNext runs at once.
 * With a waterfall head, a finished preload is dispatched and loaded at once, while a pending one
 * gets a ParallelResultCallback so that dispatch waits for it.
 */
package cn.zalretro.adsuyi.parallel;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public class ParallelDispatchTask implements Runnable {

    public final ParallelAdLoaderBase loader;

    public ParallelDispatchTask(ParallelAdLoaderBase loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.platformPosIds != null && loader.platformPosIds.size() > 0) {
            // Only the first entry decides the branch, and the raw list needs this cast.
            if (((ADSuyiPlatformPosId) loader.platformPosIds.get(0)).isBidType()) {
                // 出价类型
                ADSuyiLogUtil.ti("ADSuyiParallel","HB 出价排位第一");
                // 判断是否有并发请求的预加载
                if(loader.preloadLoader != null) {
                    ADSuyiLogUtil.ti("ADSuyiParallel","预加载不为空，有并发请求的情况下");
                    if(!loader.preloadLoader.isResultReady()) {
                        ADSuyiLogUtil.ti("ADSuyiParallel","瀑布流第一位还没有返回值，则强制标记结束");
                        // Marking the result ready and then finishing means the bidding request
                        // never waits for the waterfall head's preload.
                        loader.preloadLoader.setResult(true);
                        loader.finish();
                    }else {
                        ADSuyiLogUtil.ti("ADSuyiParallel","瀑布流第一位已经有返回状态了");
                    }
                    ADSuyiLogUtil.ti("ADSuyiParallel","执行这里已经明确并发请求有结果了（无论是正常结束还是强制结束） 过滤结果，发起请求");
                    // 过滤结果，发起请求
                    ParallelAdLoaderBase.dispatchRequest(loader, loader.platformPosIds);
                }else {
                    ADSuyiLogUtil.ti("ADSuyiParallel","没有并发请求预加载渠道，直接发起请求");
                }
                loader.loadNext();
            } else {
                // 瀑布流类型
                ADSuyiLogUtil.ti("ADSuyiParallel","瀑布流 出价排位第一");
                if(loader.preloadLoader != null) {
                    ADSuyiLogUtil.ti("ADSuyiParallel","预加载不为空，有并发请求的情况下");
                    // 判断并发请求是否已经完成
                    if(loader.preloadLoader.isResultReady()) {
                        ADSuyiLogUtil.ti("ADSuyiParallel","并发请求已完成，过滤结果发起发起请求");
                        ParallelAdLoaderBase.dispatchRequest(loader, loader.platformPosIds);
                        loader.loadNext();
                    }else {
                        ADSuyiLogUtil.ti("ADSuyiParallel","并发请求未完成，开始注册监听并发回调结束发起请求");
                        // 注册监听：并发完成后再发请求
                        ParallelResultCallback parallelCallback = new ParallelResultCallback(this);
                        // loadNext is not called in this branch; the callback runs dispatchRequest
                        // and loadNext after the preload reports it has finished.
                        loader.stateListenerRegistrar.addListener(parallelCallback);
                    }
                }else {
                    ADSuyiLogUtil.ti("ADSuyiParallel","没有并发请求预加载渠道，直接发起请求");
                    loader.loadNext();
                }
            }
        } else {
            ADSuyiLogUtil.ti("ADSuyiParallel","广告请求列类数量异常状态加载广告，自动抛出错误回调");
            // loadNext still runs for a null or empty list, so the error callback named in the log
            // comes from there and not from here.
            loader.loadNext();
        }
    }
}
