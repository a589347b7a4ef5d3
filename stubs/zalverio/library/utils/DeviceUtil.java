// Stand-in for the admobile SDK: versions of the phone maker's app store, UI and services; empty where the device has none.
package zalverio.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    private static String versionOf(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVivoStoreVersion(Context context) {
        return versionOf(context, "com.bbk.appstore");
    }

    /** 华为、小米、OPPO 应用商店中装着的那一个 */
    public static String getStoreVersion(Context context) {
        for (String store : new String[]{"com.huawei.appmarket", "com.xiaomi.market", "com.heytap.market"}) {
            String version = versionOf(context, store);
            if (!version.isEmpty()) {
                return version;
            }
        }
        return "";
    }

    public static String getHmsVersion(Context context) {
        return versionOf(context, "com.huawei.hwid");
    }

    public static String getOsUiVersion() {
        return SystemPropertyUtil.get("ro.build.version.emui", "");
    }

    public static String getHarmonyOsVersion() {
        return SystemPropertyUtil.get("hw_sc.build.platform.version", "");
    }
}
