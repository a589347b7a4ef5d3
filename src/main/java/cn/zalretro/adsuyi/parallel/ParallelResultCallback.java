/*
 * Continues a deferred dispatch task: when the concurrent preload signals that it has finished,
 * the platform position ids are filtered through dispatchRequest and then loadNext is called on
 * the same loader.
 */
package cn.zalretro.adsuyi.parallel;

import cn.zalretro.adsuyi.preload.parallel.ParallelFinishListener;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public class ParallelResultCallback implements ParallelFinishListener {

    public final ParallelDispatchTask dispatcher;

    public ParallelResultCallback(ParallelDispatchTask dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFinished() {
        // 并发请求已结束，过滤结果后发起请求
        ADSuyiLogUtil.ti("ADSuyiParallel", "并发请求结果已返回，过滤结果发起发起请求");
        ParallelAdLoaderBase.dispatchRequest(dispatcher.loader, dispatcher.loader.platformPosIds);
        dispatcher.loader.loadNext();
    }
}
