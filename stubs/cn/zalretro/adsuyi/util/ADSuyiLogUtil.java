// Stand-in for the ADSuyi ad SDK: debug logging to logcat.
package cn.zalretro.adsuyi.util;

import android.util.Log;

public final class ADSuyiLogUtil {
    private static final String TAG = "ADSuyi";

    private ADSuyiLogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** 带标签的信息日志 */
    public static void ti(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
