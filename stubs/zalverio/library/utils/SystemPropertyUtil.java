// Stand-in for the admobile SDK: reads a system property (android.os.SystemProperties, hidden API).
package zalverio.library.utils;

public final class SystemPropertyUtil {
    private SystemPropertyUtil() {
    }

    public static String get(String key, String defaultValue) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, key, defaultValue);
            return value == null ? defaultValue : (String) value;
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        }
    }
}
