package b.k.c.e;

import android.content.Context;

/**
 * Stand-in for the QQ open SDK's version helper (obfuscated b.k.c.e.k): a compares two dotted
 * versions, d gives an app's installed version. The QQ app is taken as installed at version 8.9.0
 * (the stand-in that answers shares as done, see b.k.b.d); no other app is.
 */
public final class k {
    public static final String QQ_VERSION = "8.9.0";

    private k() {
    }

    /** <0, 0, >0 as v1 is below, equal to or above v2; an unknown v1 is below */
    public static int a(String v1, String v2) {
        if (v1 == null) {
            return -1;
        }
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x - y;
            }
        }
        return 0;
    }

    /** the installed version of the app with this package name, null when it is not installed */
    public static String d(Context context, String packageName) {
        return "com.tencent.mobileqq".equals(packageName) ? QQ_VERSION : null;
    }
}
