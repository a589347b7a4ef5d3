/*
 * Gathers device, app and environment properties into request parameters. getDeviceInfo returns
 * them as a string map. buildApiUrl puts a similar set, plus app ID, timestamp, signature and ad
 * type, into a JSON object. It encrypts that object with a fresh random key and appends both to a
 * base URL. Values that are costly to read, such as build time, wifi info, and ROM and store
 * versions, are fetched on first use and cached on the singleton for the process lifetime. appId
 * and appSecret are read on every buildApiUrl call and stay null until set.
 */
package zalverio.library.info;

import zalverio.library.common.model.DgCo;
import zalverio.library.config.AdmAdConfig;
import zalverio.library.security.KeyGenerator;
import zalverio.library.security.SignUtil;
import zalverio.library.utils.DeviceInfo;
import zalverio.library.utils.DeviceUtil;
import zalverio.library.utils.NativeDetiveUtil;
import zalverio.library.utils.RomVersionUtil;
import zalverio.library.utils.SystemPropertyUtil;
import zalverio.library.utils.WifiInfoProvider;
import zalverio.library.utils.crypto.AesEncryptor;
import zalverio.library.utils.crypto.KeyEncryptor;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestParamsBuilder {
    private String appId = null;
    private String appSecret = null;
    private WifiInfoProvider.WifiInfo2 wifiInfo;
    /**
     * The version caches use null to mean "not fetched yet". A getter that returns null is
     * therefore called again on each request.
     */
    private String romVersion;
    /**
     * -1 means not read yet. 0 means the property was missing or unparsable.
     */
    private long buildTime = -1;
    private String vivoStoreVersion;
    private String storeVersion;
    private String osUiVersion;
    private String hmsVersion;
    private String harmonyOsVersion;
    private static final RequestParamsBuilder instance = new RequestParamsBuilder();

    private RequestParamsBuilder() {
    }

    public static synchronized RequestParamsBuilder getInstance() {
        return instance;
    }

    /**
     * A null OAID becomes "", so the key is always present in the output.
     */
    private String getOaid2() {
        String oaid = AdmAdConfig.getInstance().getOaid();
        return oaid == null ? "" : oaid;
    }

    private String getVaid2() {
        String vaid = AdmAdConfig.getInstance().getVaid();
        return vaid == null ? "" : vaid;
    }

    private long getBuildTime() {
        if (buildTime != -1) {
            return buildTime;
        }
        // The property holds seconds and is scaled to milliseconds: "1234" becomes 1234000. The
        // default "0" yields 0, and callers omit 0.
        String buildTimeStr = SystemPropertyUtil.get("ro.build.date.utc", "0");
        try {
            buildTime = Long.parseLong(buildTimeStr) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
            buildTime = 0;
        }
        return buildTime;
    }

    private WifiInfoProvider.WifiInfo2 getWifiInfo() {
        if (wifiInfo == null) {
            boolean canGet = false;
            DgCo config = SessionState.getInstance().getConfig();
            // Wifi access is allowed when no config has been loaded yet or the config permits it.
            // The result is cached, so a config that arrives later does not change it.
            if (config == null || config.isCanGetWifiInfo()) {
                canGet = true;
            }
            wifiInfo = WifiInfoProvider.getWifiInfo(canGet);
        }
        return wifiInfo;
    }

    private String getRomVersion() {
        if (romVersion == null) {
            romVersion = RomVersionUtil.getRomVersion();
        }
        return romVersion;
    }

    private String getVivoStoreVersion() {
        if (vivoStoreVersion == null) {
            vivoStoreVersion = DeviceUtil.getVivoStoreVersion(AdmAdConfig.getInstance().getContext());
        }
        return vivoStoreVersion;
    }

    private String getStoreVersion() {
        if (storeVersion == null) {
            storeVersion = DeviceUtil.getStoreVersion(AdmAdConfig.getInstance().getContext());
        }
        return storeVersion;
    }

    private String getOsUiVersion() {
        if (osUiVersion == null) {
            osUiVersion = DeviceUtil.getOsUiVersion();
        }
        return osUiVersion;
    }

    private String getHmsVersion() {
        if (hmsVersion == null) {
            hmsVersion = DeviceUtil.getHmsVersion(AdmAdConfig.getInstance().getContext());
        }
        return hmsVersion;
    }

    private String getHarmonyOsVersion() {
        if (harmonyOsVersion == null) {
            harmonyOsVersion = DeviceUtil.getHarmonyOsVersion();
        }
        return harmonyOsVersion;
    }

    /**
     * Builds the flat string map: screen size, the fields from addDeviceFields, IDs, versions and
     * elapsed time. machinedmp is added only when nonzero, and the boot and update marks only when
     * non-empty.
     */
    public Map<String, String> getDeviceInfo() {
        Map<String, String> ret = new HashMap<>();
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        long machinedmp = deviceInfo.getMachineDmp();
        ret.put("width", "" + deviceInfo.getScreenWidth());
        ret.put("height", "" + deviceInfo.getScreenHeight());

        addDeviceFields(deviceInfo, ret);
        ret.put("oaid", getOaid2());
        ret.put("vaid", getVaid2());
        ret.put("elapseTime", String.valueOf(SystemClock.elapsedRealtime()));
        ret.put("vivostorever", getVivoStoreVersion());
        ret.put("storeVersion", getStoreVersion());
        ret.put("osUiVer", getOsUiVersion());
        ret.put("hmsVer", getHmsVersion());
        ret.put("harmonyOsVer", getHarmonyOsVersion());
        if (machinedmp != 0L) {
            ret.put("machinedmp", "" + machinedmp);
        }
        String sysBootMark = NativeDetiveUtil.getInstance().getBoot();
        if (!TextUtils.isEmpty(sysBootMark)) {
            ret.put("sysBootMark", sysBootMark);
        }

        String sysUpdateMark = NativeDetiveUtil.getInstance().getUpdate();
        if (!TextUtils.isEmpty(sysUpdateMark)) {
            ret.put("sysUpdateMark", sysUpdateMark);
        }
        return ret;
    }

    /**
     * Returns the same map as getDeviceInfo.
     */
    public Map<String, String> getDeviceParams() {
        return getDeviceInfo();
    }

    /**
     * Returns 1 for landscape and 0 for any other orientation. It also returns 0 when reading the
     * configuration throws, for example when no context has been set.
     */
    public int getOrientation() {
        try {
            Context context = AdmAdConfig.getInstance().getContext();
            Configuration cfg = context.getResources().getConfiguration();
            if (cfg != null) {
                return Configuration.ORIENTATION_LANDSCAPE == cfg.orientation ? 1 : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getDeviceId() {
        return DeviceIdHolder.getInstance().getDeviceId();
    }

    /**
     * Falls back to "0" when the session has no machine ID.
     */
    public String getMachineId() {
        String machineId = SessionState.getInstance().getMachineId();
        if (TextUtils.isEmpty(machineId)) {
            machineId = "0";
        }
        return machineId;
    }

    /**
     * Adds the fields that both request forms share. "id" is always empty. wifiname and wifimac
     * are added only when non-empty, romversion is skipped when empty or "unknown", and comptime
     * is added only when positive.
     */
    private void addDeviceFields(DeviceInfo deviceInfo, Map<String, String> ret) {
        String machineId = getMachineId();
        ret.put("machine", machineId);
        ret.put("version", deviceInfo.getAppVersion());
        ret.put("id", "");
        ret.put("os", deviceInfo.getOs());
        ret.put("osversion", deviceInfo.getOsVersion());
        ret.put("appversion", deviceInfo.getAppVersion());
        ret.put("androidid", deviceInfo.getAndroidId());
        ret.put("imei", deviceInfo.getImei());
        ret.put("mac", deviceInfo.getMac());
        ret.put("imsi", deviceInfo.getImsi());

        ret.put("network", deviceInfo.getNetwork());
        // The int cast truncates, so 12.9 becomes "12".
        ret.put("sd", "" + (int) deviceInfo.getSd());
        ret.put("model", deviceInfo.getModel());
        ret.put("vendor", deviceInfo.getVendor());
        ret.put("lat", deviceInfo.getLat());
        ret.put("lng", deviceInfo.getLng());
        ret.put("package", deviceInfo.getPackageName());
        ret.put("sdkVersion", "5.0.7.1");
        ret.put("orientation", "" + getOrientation());

        WifiInfoProvider.WifiInfo2 wifiInfo2 = getWifiInfo();
        if (wifiInfo2 != null) {
            if (!TextUtils.isEmpty(wifiInfo2.name)) {
                ret.put("wifiname", wifiInfo2.name);
            }

            if (!TextUtils.isEmpty(wifiInfo2.mac)) {
                ret.put("wifimac", wifiInfo2.mac);
            }
        }
        String romVersion = getRomVersion();
        if (!TextUtils.isEmpty(romVersion) && !"unknown".equals(romVersion)) {
            ret.put("romversion", romVersion);
        }
        long buildTime = getBuildTime();
        if (buildTime > 0) {
            ret.put("comptime", "" + buildTime);
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    /**
     * Unlike getDeviceInfo, values keep their native types, so numbers stay numbers in the JSON.
     * Screen size uses the keys "screenwidth" and "screenheight" instead of "width" and "height".
     */
    public String buildApiUrl(String apiBaseUrl, String adtype) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();

        // The timestamp is captured once, so the "ts" field and the signed value match.
        long ts = System.currentTimeMillis();

        Map<String, Object> map = new HashMap<>();
        map.put("os", deviceInfo.getOs());
        map.put("osversion", deviceInfo.getOsVersion());
        map.put("appversion", deviceInfo.getAppVersion());
        map.put("androidid", deviceInfo.getAndroidId());
        map.put("imei", deviceInfo.getImei());
        map.put("mac", deviceInfo.getMac());
        map.put("imsi", deviceInfo.getImsi());
        map.put("network", deviceInfo.getNetwork());
        map.put("sd", deviceInfo.getSd());
        map.put("screenwidth", deviceInfo.getScreenWidth());
        map.put("screenheight", deviceInfo.getScreenHeight());
        map.put("model", deviceInfo.getModel());
        map.put("vendor", deviceInfo.getVendor());
        map.put("machine", getMachineId());
        map.put("appid", getAppId());
        map.put("ts", ts);
        // Signs the millisecond timestamp followed by the app secret. If the secret is unset, the
        // text "null" is appended instead. A null signature is sent as "".
        String sign = SignUtil.sign(ts + getAppSecret());
        if (sign != null)
            map.put("sign", sign);
        else
            map.put("sign", "");
        map.put("lat", deviceInfo.getLat());
        map.put("lng", deviceInfo.getLng());
        map.put("package", deviceInfo.getPackageName());
        map.put("adtype", adtype);
        map.put("sdkVersion", "5.0.7.1");
        map.put("orientation", "" + getOrientation());
        map.put("oaid", getOaid2());
        map.put("vaid", getVaid2());
        map.put("elapseTime", SystemClock.elapsedRealtime());
        map.put("vivostorever", getVivoStoreVersion());
        map.put("storeVersion", getStoreVersion());
        map.put("osUiVer", getOsUiVersion());
        map.put("hmsVer", getHmsVersion());
        map.put("harmonyOsVer", getHarmonyOsVersion());

        String sysBootMark = NativeDetiveUtil.getInstance().getBoot();
        if (!TextUtils.isEmpty(sysBootMark)) {
            map.put("sysBootMark", sysBootMark);
        }

        String sysUpdateMark = NativeDetiveUtil.getInstance().getUpdate();
        if (!TextUtils.isEmpty(sysUpdateMark)) {
            map.put("sysUpdateMark", sysUpdateMark);
        }
        WifiInfoProvider.WifiInfo2 wifiInfo2 = getWifiInfo();
        if (wifiInfo2 != null) {
            if (!TextUtils.isEmpty(wifiInfo2.name)) {
                map.put("wifiname", wifiInfo2.name);
            }

            if (!TextUtils.isEmpty(wifiInfo2.mac)) {
                map.put("wifimac", wifiInfo2.mac);
            }
        }
        String romVersion = getRomVersion();
        if (!TextUtils.isEmpty(romVersion) && !"unknown".equals(romVersion)) {
            map.put("romversion", romVersion);
        }
        long buildTime = getBuildTime();
        if (buildTime > 0) {
            map.put("comptime", buildTime);
        }

        // random 32-char key: sent encrypted as apiSecret, used to encrypt the parameters as apiInfo
        String key = KeyGenerator.generate(32);
        String apiSecret = KeyEncryptor.encrypt(key);
        String info = new JSONObject(map).toString();
        String apiInfo = AesEncryptor.encrypt(info, key);
        // The result is the base URL with query parameters apiVersion=1.0, apiSecret set to the
        // encrypted key, and apiInfo set to the encrypted payload.
        StringBuilder url = new StringBuilder().append(apiBaseUrl).append("?apiVersion=").append("1.0")
                .append("&apiSecret=").append(apiSecret);
        url.append("&apiInfo=");
        url.append(apiInfo);
        return url.toString();
    }
}
