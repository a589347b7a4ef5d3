// Stand-in for the ADSuyi ad SDK: a splash ad, shown once into the splash container.
package cn.zalretro.adsuyi.ad.data;

import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;

public interface ADSuyiSplashAdInfo extends ADSuyiAdInfo {
    boolean isReady();

    boolean hasShown();

    boolean hasExpired();

    void showSplash(ADSuyiSplashAdContainer container);
}
