// Stand-in for the ADSuyi ad SDK's internals: orders (and filters) a position's ad sources before they are tried.
package cn.zalretro.adsuyi.bidding.queue;

import java.util.List;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

public interface ListPreparer {
    void prepare(ADSuyiPosId position, List<ADSuyiPlatformPosId> list, String posId, ADSuyiAd ad, ADSuyiAdListener adListener);
}
