// Stand-in for the ADSuyi ad SDK: an inner notice ad, shown once as a notice card over an Activity.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

public interface ADSuyiInnerNoticeAdInfo extends ADSuyiAdInfo {
    boolean isReady();

    boolean hasShown();

    boolean hasExpired();

    void showInnerNoticeAd(Activity activity);
}
