// Stand-in for the ADSuyi ad SDK: splash ad callbacks.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;

public interface ADSuyiSplashAdListener extends ADSuyiAdInfoSkipListener<ADSuyiAdInfo> {
    /** 倒计时每秒一次,参数为剩余毫秒 */
    void onADTick(long millisUntilFinished);

    void onReward(ADSuyiAdInfo adInfo);
}
