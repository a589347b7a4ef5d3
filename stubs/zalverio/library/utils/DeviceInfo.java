// Stand-in for the admobile SDK's device information (the fields of an ad request), read from the system; the Android id is
// the one AppLog's device collector (device.info.IdentifierCollector, in the tree) finds (its "openudid"). What the app may
// not read (IMEI, IMSI, location) is empty.
package zalverio.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import device.info.DeviceParams;
import device.info.IdentifierCollector;
import device.info.JsonUtils;
import zalverio.library.config.AdmAdConfig;

public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    private String androidId;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return AdmAdConfig.getInstance().getContext();
    }

    /** 机器码的另一种形式,这里没有 */
    public long getMachineDmp() {
        return 0L;
    }

    public int getScreenWidth() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    /** 屏幕密度 */
    public float getSd() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        return metrics.density;
    }

    public String getOs() {
        return "android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getVendor() {
        return Build.MANUFACTURER;
    }

    public String getPackageName() {
        return context().getPackageName();
    }

    public String getAppVersion() {
        try {
            return context().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public synchronized String getAndroidId() {
        if (androidId == null) {
            JSONObject ids = new JSONObject();
            try {
                new IdentifierCollector(context(), new JsonUtils(new DeviceParams(context()))).fill(ids);
            } catch (JSONException e) {
                LogUtil.log("取设备标识失败: " + e);
            }
            androidId = ids.optString("openudid");
        }
        return androidId;
    }

    public String getImei() {
        return "";
    }

    public String getImsi() {
        return "";
    }

    /** 应用读到的都是这个固定值 */
    public String getMac() {
        return "02:00:00:00:00:00";
    }

    /** wifi、cellular,没有网络为空 */
    public String getNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "";
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi" : "cellular";
    }

    public String getLat() {
        return "";
    }

    public String getLng() {
        return "";
    }
}
