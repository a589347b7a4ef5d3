// Stand-in for the admobile SDK: the user's settings it keeps (PreferenceStore, in the tree); here the device id.
package zalverio.library.utils;

import zalverio.library.info.PreferenceStore;

public final class UserSettings {
    private static final UserSettings INSTANCE = new UserSettings();

    private UserSettings() {
    }

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return PreferenceStore.getInstance().getString2(null, "deviceId");
    }

    public void setDeviceId(String deviceId) {
        PreferenceStore.getInstance().putString2(null, "deviceId", deviceId);
    }
}
