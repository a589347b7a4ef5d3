// Stand-in for the ADSuyi ad SDK: told when the splash container's skip view is clicked.
package cn.zalretro.adsuyi.listener;

public interface ADSuyiSplashSkipListener {
    void onAdSkip();
}
