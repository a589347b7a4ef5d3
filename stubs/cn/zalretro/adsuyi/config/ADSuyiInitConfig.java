// Stand-in for the ADSuyi ad SDK: init configuration (only the app id is kept).
package cn.zalretro.adsuyi.config;

public final class ADSuyiInitConfig {
    private final String appId;

    private ADSuyiInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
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
