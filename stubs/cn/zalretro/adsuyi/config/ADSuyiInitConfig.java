// Stand-in for the ADSuyi ad SDK: init configuration (the app id; the app allows neither phone nor wifi state).
package cn.zalretro.adsuyi.config;

public final class ADSuyiInitConfig {
    private final String appId;

    private ADSuyiInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    /** 应用没有允许 SDK 读取手机状态(IMEI 等) */
    public boolean isCanUsePhoneState() {
        return false;
    }

    /** 应用没有允许 SDK 读取 WiFi 状态(MAC 地址) */
    public boolean isCanUseWifiState() {
        return false;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public ADSuyiInitConfig build() {
            return new ADSuyiInitConfig(appId);
        }
    }
}
