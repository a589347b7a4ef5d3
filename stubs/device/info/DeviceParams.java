// Stand-in for the AppLog (device register) SDK's internals: the parameters of the device being registered, with the ids
// found once per process (clientUdid, openUdid) and the caches that keep them.
package device.info;

import android.content.Context;

import device.core.Settings;

public class DeviceParams {
    public static String clientUdid;
    public static String openUdid;

    public final Context context;
    /** 加在 udid 后面的后缀 */
    public final String udidSuffix = "";
    public final IdCache udidCache;
    public final IdCache androidIdCache;
    public final Owner owner;

    public DeviceParams(Context context) {
        this.context = context;
        this.udidCache = new IdCache(context, "udid");
        this.androidIdCache = new IdCache(context, "android_id");
        this.owner = new Owner(new Settings());
    }

    /** 注册设备的一方与其设置 */
    public static class Owner {
        public final Settings settings;

        public Owner(Settings settings) {
            this.settings = settings;
        }
    }
}
