package app.core.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the one-tap sign-in SDK's helpers that its in-tree code (app/login/prefetch,
 * app/net/http) calls: empty checks, its own preferences and its result message.
 */
public final class SdkUtils {
    private static final String PREFERENCES = "one_tap_sdk";

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** the SDK's result message: {"innerCode", "innerDesc", "innerMsg"} */
    public static String buildMessage(int code, String desc, String msg) {
        return "{\"innerCode\":" + code + ",\"innerDesc\":\"" + desc + "\",\"innerMsg\":\"" + msg + "\"}";
    }
}
