// Stand-in for the ADSuyi Kuaishou adapter's internals: base of the Kuaishou ads (platform "ksad").
package cn.zalretro.adsuyi.adapter.ksad.ads;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

/**
 * @param <L> 聚合层监听
 * @param <A> 快手的广告对象
 */
public class KsBaseAdapter<L extends ADSuyiAdListener, A> extends ADSuyiBaseAdInfo<L, A> {

    public KsBaseAdapter(String platformPosId) {
        super("ksad", platformPosId, 0);
    }
}
