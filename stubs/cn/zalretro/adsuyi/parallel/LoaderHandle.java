// Stand-in for the ADSuyi ad SDK's internals: the loader of one request, as its controller drives it.
package cn.zalretro.adsuyi.parallel;

import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface LoaderHandle {
    /** 按广告位的广告源加载 loadItemSize 条广告 */
    void loadAd(ADSuyiPosId posId, int loadItemSize);

    /** 当前广告源(或请求本身)失败,换下一个广告源,没有了就回调失败 */
    void fail(ADSuyiError error);
}
