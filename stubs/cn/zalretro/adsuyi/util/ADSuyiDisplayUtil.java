// Stand-in for the ADSuyi ad SDK: dp/px conversion and orientation checks.
package cn.zalretro.adsuyi.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ADSuyiDisplayUtil {

    private ADSuyiDisplayUtil() {
    }

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** 当前是否横屏 */
    public static boolean activityIsLandscape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
