// Stand-in for the ADSuyi ad SDK: extra request parameters (placeholder ads are silent, so the mute flags change nothing).
package cn.zalretro.adsuyi.ad.entity;

public class ADSuyiExtraParams {
    private final ADSuyiAdSize adSize;

    private ADSuyiExtraParams(ADSuyiAdSize adSize) {
        this.adSize = adSize;
    }

    public ADSuyiAdSize getAdSize() {
        return adSize;
    }

    /** 模板广告的自定义样式(应用没有设,为 null) */
    public ADSuyiAdNativeStyle getNativeStyle() {
        return null;
    }

    public static final class Builder {
        private ADSuyiAdSize adSize;

        public Builder adSize(ADSuyiAdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        /**
         * Flag ignored in this stub; ADSuyi's builder stores it.
         */
        public Builder nativeAdPlayWithMute(boolean mute) {
            return this;
        }

        public Builder setVideoWithMute(boolean mute) {
            return this;
        }

        public ADSuyiExtraParams build() {
            return new ADSuyiExtraParams(adSize);
        }
    }
}
