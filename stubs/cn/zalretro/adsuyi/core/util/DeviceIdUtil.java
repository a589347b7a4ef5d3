// Stand-in for the ADSuyi ad SDK's internals: device ids the SDK reads only when the app allows it (phone state, wifi state).
package cn.zalretro.adsuyi.core.util;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdUtil {
    private DeviceIdUtil() {
    }

    /** 手机识别码:应用没有手机状态权限时为空(Android 10 起应用读不到) */
    public static String getImei(Context context, boolean canUsePhoneState) {
        return "";
    }

    public static String getAndroidId(Context context, boolean canUsePhoneState) {
        return canUsePhoneState ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : "";
    }

    /** MAC 地址:Android 6 起应用读到的都是这个固定值 */
    public static String getMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }
}
