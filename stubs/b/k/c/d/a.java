package b.k.c.d;

import android.util.Log;

/**
 * Stand-in for the QQ open SDK's log (obfuscated b.k.c.d.a, the SDK's SLog), under the names the
 * app's inlined share code calls: c error, d error with its cause, f info, h debug, i warning.
 * Writes to the Android log.
 */
public final class a {
    private a() {
    }

    public static void c(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg, Throwable cause) {
        Log.e(tag, msg, cause);
    }

    public static void f(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void h(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.w(tag, msg);
    }
}
