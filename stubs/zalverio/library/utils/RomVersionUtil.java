// Stand-in for the admobile SDK: the ROM's version, "unknown" when the system does not say.
package zalverio.library.utils;

public final class RomVersionUtil {
    private RomVersionUtil() {
    }

    public static String getRomVersion() {
        return SystemPropertyUtil.get("ro.build.display.id", "unknown");
    }
}
