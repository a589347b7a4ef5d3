// Stand-in for the admobile SDK's native device marks (read by a native library in the SDK, not here): the system's boot mark
// and update mark are empty.
package zalverio.library.utils;

public final class NativeDetiveUtil {
    private static final NativeDetiveUtil INSTANCE = new NativeDetiveUtil();

    private NativeDetiveUtil() {
    }

    public static NativeDetiveUtil getInstance() {
        return INSTANCE;
    }

    public String getBoot() {
        return "";
    }

    public String getUpdate() {
        return "";
    }
}
