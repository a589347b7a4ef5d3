// Stand-in for the ADSuyi ad SDK's internals: what the SDK does with its inner notice ad: show it when ready, wait for the next after it closes.
package cn.zalretro.adsuyi.core.common;


import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiInnerNoticeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public class InnerNoticeListener implements ADSuyiInnerNoticeAdListener {
    public final InnerNoticeAdHost host;

    public InnerNoticeListener(InnerNoticeAdHost host) {
        this.host = host;
    }

    @Override
    public void onAdReceive(ADSuyiInnerNoticeAdInfo adInfo) {
        ADSuyiLogUtil.d("InnerNoticeAd receive " + host.loadInfo);
    }

    @Override
    public void onAdReady(ADSuyiInnerNoticeAdInfo adInfo) {
        host.show(adInfo);
    }

    @Override
    public void onAdExpose(ADSuyiAdInfo adInfo) {
        ADSuyiLogUtil.d("InnerNoticeAd expose");
    }

    @Override
    public void onAdClick(ADSuyiAdInfo adInfo) {
        ADSuyiLogUtil.d("InnerNoticeAd click");
    }

    @Override
    public void onAdSkip(ADSuyiInnerNoticeAdInfo adInfo) {
        ADSuyiLogUtil.d("InnerNoticeAd skip");
    }

    @Override
    public void onAdClose(ADSuyiAdInfo adInfo) {
        host.schedule();
    }

    @Override
    public void onAdFailed(ADSuyiError error) {
        ADSuyiLogUtil.d("InnerNoticeAd failed " + error);
        host.schedule();
    }
}
