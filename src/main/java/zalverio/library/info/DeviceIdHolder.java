/*
 * Keeps the device ID in memory, backed by UserSettings. getDeviceId reloads from storage while
 * the cached value is empty. setDeviceId accepts only the first non-empty ID and writes it to both
 * places.
 */
package zalverio.library.info;

import zalverio.library.utils.UserSettings;

import android.text.TextUtils;

public class DeviceIdHolder {
    private static DeviceIdHolder instance;
    private String deviceId;
    private boolean initialized;

    public static DeviceIdHolder getInstance() {
        if (instance == null) {
            synchronized (DeviceIdHolder.class) {
                if (instance == null) {
                    instance = new DeviceIdHolder();
                }
            }
        }
        return instance;
    }

    public String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = UserSettings.getInstance().getDeviceId();
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        // Once a non-empty ID has been accepted, later calls are ignored, even with a different
        // ID.
        if (!initialized && !TextUtils.isEmpty(deviceId)) {
            initialized = true;
            this.deviceId = deviceId;
            UserSettings.getInstance().setDeviceId(deviceId);
        }
    }
}
