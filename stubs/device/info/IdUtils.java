// Stand-in for the AppLog (device register) SDK's internals: whether an id read from the device or the cache can be used.
package device.info;

public final class IdUtils {
    private IdUtils() {
    }

    /** 13 到 128 个字符,且不全是 0 */
    public static boolean isValidId(String id) {
        if (id == null || id.length() < 13 || id.length() > 128) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            if (id.charAt(i) != '0') {
                return true;
            }
        }
        return false;
    }
}
