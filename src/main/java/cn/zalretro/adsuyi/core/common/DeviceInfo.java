/*
 * Collects and caches device attributes for the SDK in one shared instance: hardware and OS values
 * from Build, identifiers from IdProvider and DeviceIdUtil, the IMSI from TelephonyManager, the IP
 * address and the last-known location. Each getter fills its field on first use and returns the
 * cached value after that. Phone-state and MAC reads are gated by the SDK's init config and are
 * tried at most once through the *Requested flags. IP and location refresh after five minutes, and
 * both read the single lastUpdateTime, which only getIp sets.
 */
package cn.zalretro.adsuyi.core.common;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.config.ADSuyiInitConfig;
import cn.zalretro.adsuyi.core.util.IpAddressProvider;
import cn.zalretro.adsuyi.core.util.LocationHelper;
import cn.zalretro.adsuyi.core.util.NetworkChecker;

public class DeviceInfo {
    /**
     * These three flags mark an identifier as already attempted. Each is set before its read, so a
     * null or empty result is not retried for the life of the instance.
     */
    public boolean imsiRequested = false;
    public boolean imeiRequested = false;
    public boolean macRequested = false;
    public String imei;
    /**
     * 设备型号
     */
    public String model;
    /**
     * 系统版本
     */
    public String osVersion;
    /**
     * imsi
     */
    public String imsi;
    /**
     * udid
     */
    public String udid;
    /**
     * oaid
     */
    public String oaid;
    /**
     * 设备标识
     */
    public String deviceId;
    /**
     * 设备mac
     */
    public String mac;
    /**
     * ip
     */
    public String ip;
    /**
     * 品牌
     */
    public String brand;
    /**
     * 设备类型
     */
    public String deviceType;
    /**
     * 纬度
     */
    public String latitude;
    /**
     * 经度
     */
    public String longitude;
    /**
     * 地理位置
     */
    public Location location;
    /**
     * 上次更新ip的时间
     */
    public long lastUpdateTime;

    /**
     * Shared instance, created lazily by getInstance under a lock on the class.
     */
    public static DeviceInfo instance;

    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * 获取oaid
     */
    public String getOaid() {
        // An empty value triggers a fresh lookup just as null does, so an empty id from IdProvider
        // is asked for again on every call.
        if (TextUtils.isEmpty(oaid)) {
            oaid = IdProvider.getInstance().getOaid();
        }
        return oaid;
    }

    /**
     * 获取imsi
     */
    public String getImsi(Context context) {
        // The flag is set only when a context is given and the network is available, so a call
        // made offline leaves the read for a later call.
        if (context != null && TextUtils.isEmpty(imsi) && NetworkChecker.isAvailable() && !imsiRequested) {
            this.imsiRequested = true;
            ADSuyiInitConfig config = ADSuyiSdk.getInstance().getConfig();
            // A missing config counts as permission granted; only an explicit false from
            // isCanUsePhoneState skips the read.
            boolean canUsePhoneState = config == null || config.isCanUsePhoneState();
            this.imsi = readSubscriberId(context, canUsePhoneState);
        }
        return imsi;
    }

    private static String readSubscriberId(Context context, boolean canUsePhoneState) {
        if (!canUsePhoneState) {
            return null;
        }
        // Any Throwable from the service lookup or from getSubscriberId, such as a denied
        // permission, is swallowed and gives null.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager != null ? telephonyManager.getSubscriberId() : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 获取udid
     */
    public String getUdid() {
        if (TextUtils.isEmpty(udid)) {
            udid = IdProvider.getInstance().getUdid();
        }
        return udid;
    }

    /**
     * 获取纬度
     */
    public String getLatitude(Context context) {
        if (latitude == null) {
            Location location = getLocation(context);
            // Without a location the cache holds "" rather than null, so the null check never lets
            // a later call retry; getLongitude works the same way.
            latitude = location != null ? location.getLatitude() + "" : "";
        }
        return latitude;
    }

    /**
     * 获取经度
     */
    public String getLongitude(Context context) {
        if (longitude == null) {
            Location location = getLocation(context);
            longitude = location != null ? location.getLongitude() + "" : "";
        }
        return longitude;
    }

    /**
     * 获取设备经纬度
     */
    public Location getLocation(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // 5 * 60 * 1000 = 300000 ms. Because lastUpdateTime is written only by getIp, it stays 0
        // until getIp runs, and every call after the first then reloads the location.
        if (location == null || currentTimeMillis - lastUpdateTime > 5 * 60 * 1000) {
            location = LocationHelper.getLastKnownLocation(context);
        }
        return location;
    }

    /**
     * 获取设备型号
     */
    public String getModel() {
        if (model == null) {
            model = Build.MODEL;
        }
        // Build.MODEL is cached as is and upper-cased on each return, e.g. "pixel 7" comes back as
        // "PIXEL 7".
        return model.toUpperCase();
    }

    /**
     * 获取设备imei
     */
    public String getImei(Context context) {
        if (context != null && TextUtils.isEmpty(imei) && !imeiRequested) {
            this.imeiRequested = true;
            ADSuyiInitConfig config = ADSuyiSdk.getInstance().getConfig();
            boolean canUsePhoneState = config == null || config.isCanUsePhoneState();
            // The value stored as imei is whatever DeviceIdUtil.getAndroidId returns for this
            // context and permission flag.
            this.imei = cn.zalretro.adsuyi.core.util.DeviceIdUtil.getAndroidId(context, canUsePhoneState);
        }
        return imei;
    }


    /**
     * 获取系统版本
     */
    public String getOsVersion() {
        if (osVersion == null) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    /**
     * 获取设备唯一标识
     */
    public String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdProvider.getInstance().getDeviceId();
        }
        return deviceId;
    }

    /**
     * 获取mac地址
     */
    public String getMac(Context context) {
        ADSuyiInitConfig config = ADSuyiSdk.getInstance().getConfig();
        // Unlike the phone-state reads, a null config here means no permission, and the method
        // then returns "" without reading.
        if (config != null && config.isCanUseWifiState()) {
            if (context != null && TextUtils.isEmpty(mac) && !macRequested) {
                this.macRequested = true;
                mac = cn.zalretro.adsuyi.core.util.DeviceIdUtil.getMacAddress(context);
            }
            return mac;
        }
        return "";
    }

    /**
     * 获取手机ip
     */
    public String getIp(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ip == null || currentTimeMillis - lastUpdateTime > 5 * 60 * 1000) {
            // The timestamp is set before the lookup, so a slow or failed lookup still starts a
            // new five-minute window.
            this.lastUpdateTime = currentTimeMillis;
            String addressIp = IpAddressProvider.getIpAddress(context);
            // The provider's "UNKNOWN" marker is stored as "", which is non-null, so it is kept
            // until the five-minute window passes.
            ip = "UNKNOWN".equals(addressIp) ? "" : addressIp;
        }
        return ip;
    }

    /**
     * 设备类型
     */
    public String getDeviceType(Context context) {
        if (context != null && deviceType == null) {
            // PHONE is set before the try, so a failing resource read leaves PHONE cached; with a
            // null context and nothing cached the method returns null.
            deviceType = "PHONE";
            try {
                // Masks the size bits of screenLayout. LARGE and XLARGE compare at or above
                // SIZE_LARGE and map to PAD, while SMALL and NORMAL keep PHONE.
                final int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                boolean isTablet = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                if (isTablet) {
                    deviceType = "PAD";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceType;
    }

    /**
     * 获取手机品牌
     */
    public String getBrand() {
        if (brand == null) {
            brand = Build.BRAND;
        }
        return brand.toUpperCase();
    }
}
