// Stand-in for the AppLog (device register) SDK's internals: error logging to logcat.
package device.info;

import android.util.Log;

public final class Logger {
    private static final String TAG = "AppLog";

    private Logger() {
    }

    public static void logError(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "", t);
    }
}
