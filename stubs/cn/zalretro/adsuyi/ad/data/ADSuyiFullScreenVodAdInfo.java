// Stand-in for the ADSuyi ad SDK: a full-screen video, shown once from an Activity.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

public interface ADSuyiFullScreenVodAdInfo extends ADSuyiAdInfo {
    boolean isReady();

    boolean hasShown();

    boolean hasExpired();

    void showFullScreenVod(Activity activity);
}
