// Stand-in for the ADSuyi ad SDK: what a platform adapter offers the SDK for one ad type. The SDK finds it by name,
// cn.zalretro.adsuyi.adapter.<platform>.loader.<type>AdLoader, as the ad config names the platform.
package cn.zalretro.adsuyi.ad.adapter;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

public interface ADSuyiAdapterLoader<A extends ADSuyiAd<L>, L extends ADSuyiAdListener<?>> {
    /** 向广告源请求广告,结果经 listener 回调 */
    void loadAd(A ad, ADSuyiPlatformPosId platformPosId, L listener);

    /** 放弃这次请求(超时、换源或页面销毁),之后不再回调 */
    void release();
}
