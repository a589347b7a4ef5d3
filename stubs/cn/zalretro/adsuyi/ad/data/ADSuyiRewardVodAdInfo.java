// Stand-in for the ADSuyi ad SDK: a rewarded video, shown once from an Activity.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

public interface ADSuyiRewardVodAdInfo extends ADSuyiAdInfo {
    boolean isReady();

    boolean hasShown();

    boolean hasExpired();

    void showRewardVod(Activity activity);
}
