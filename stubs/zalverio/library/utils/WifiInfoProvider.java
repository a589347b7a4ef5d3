// Stand-in for the admobile SDK: the name and MAC of the wifi the device is on, when the media allows reading them.
package zalverio.library.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import zalverio.library.config.AdmAdConfig;

public final class WifiInfoProvider {
    private WifiInfoProvider() {
    }

    public static class WifiInfo2 {
        public String name;
        public String mac;
    }

    /** 不允许读取或读不到为 null */
    public static WifiInfo2 getWifiInfo(boolean canGet) {
        if (!canGet) {
            return null;
        }
        WifiManager manager = (WifiManager) AdmAdConfig.getInstance().getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        if (info == null) {
            return null;
        }
        WifiInfo2 wifi = new WifiInfo2();
        wifi.name = info.getSSID();
        wifi.mac = info.getBSSID();
        return wifi;
    }
}
