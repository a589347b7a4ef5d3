// Stand-in for the ADSuyi Kuaishou adapter's internals: takes a load result (an ErrorResult or an ad result) when the aggregate layer holds results back.
package cn.zalretro.adsuyi.adapter.ksad.handler;

public interface AdResultHandler {
    /** @param result {@link cn.zalretro.adsuyi.adapter.ksad.listener.result.ErrorResult} 或 listener.result.ad 下的广告结果 */
    void handle(Object result);

    void release();
}
