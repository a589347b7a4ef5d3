// Stand-in for the admobile SDK: its log.
package zalverio.library.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String msg) {
        Log.d("AdmobileSdk", msg);
    }
}
