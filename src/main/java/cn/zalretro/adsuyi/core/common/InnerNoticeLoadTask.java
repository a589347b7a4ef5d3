/*
 * Runnable that loads the inner notice ad for a host. It does nothing without a position config;
 * otherwise it creates the ad once with the SDK context and a listener bound to the host, then
 * loads it by position id.
 */
package cn.zalretro.adsuyi.core.common;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.ADSuyiInnerNoticeAd;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public class InnerNoticeLoadTask implements Runnable{
    public final InnerNoticeAdHost host;

    public InnerNoticeLoadTask(InnerNoticeAdHost host) {
        this.host = host;
    }


    @Override
    public void run() {
        if (host.posConfig != null){
            // The ad object is kept on the host and reused, so the listener is attached only when
            // the ad is first created.
            if (host.innerNoticeAd == null){
                host.innerNoticeAd = new ADSuyiInnerNoticeAd(ADSuyiSdk.getInstance().getContext());
                host.innerNoticeAd.setListener(new InnerNoticeListener(host));
            }
            ADSuyiLogUtil.d("InnerNoticeAd loadInnerNoticeAd " + host.loadInfo);
            host.innerNoticeAd.loadAd(host.posConfig.getPosId());
        }
    }
}
