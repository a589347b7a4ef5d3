// Stand-in for the ADSuyi ad SDK: callbacks of an ad type the user can skip (splash, inner notice).
package cn.zalretro.adsuyi.ad.listener;

public interface ADSuyiAdInfoSkipListener<T> extends ADSuyiAdListener<T> {
    void onAdSkip(T adInfo);
}
