// Stand-in for the ADSuyi ad SDK: callbacks of an inner notice ad (the SDK's own in-app notice card).
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiInnerNoticeAdInfo;

public interface ADSuyiInnerNoticeAdListener extends ADSuyiAdInfoSkipListener<ADSuyiInnerNoticeAdInfo> {
    void onAdReady(ADSuyiInnerNoticeAdInfo adInfo);
}
