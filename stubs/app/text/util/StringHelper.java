package app.text.util;

/**
 * Stand-in for the one-tap sign-in SDK's string helpers that app/login/prefetch calls.
 */
public final class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(int value, String text) {
        return value + text;
    }

    /** the builder's text followed by the exception, its code and its class name */
    public static String exceptionMessage(Throwable e, StringBuilder builder, int code, String name) {
        return builder.append(e).append("_code=").append(code).append("_name=").append(name).toString();
    }
}
