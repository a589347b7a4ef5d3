/*
 * Carries the app's settings. The constructor sets only three fields. The rest, including the
 * nested IpRegular with its three strings, are left at their defaults unless filled by reflection,
 * for example by Gson. The getters pass values through, except isInitYM, which turns an int flag
 * into a boolean.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 启动时从 about/config_v3 获取的应用配置
 */
public final class Config {
    private int initYM;
    private String qq;
    private String officialAccount;
    private Integer viPWeeksCardStartTime;
    private Integer quickLimitTimeVip;
    private IpRegular ipRegular;
    private long adDelayed;
    private boolean refund;
    private Version version;
    private String coMember;

    public Config(int initYM, String qq, String officialAccount) {
        this.initYM = initYM;
        this.qq = qq;
        this.officialAccount = officialAccount;
    }

    /**
     * True only when initYM is exactly 1. A value of 0, 2 or any other number gives false.
     */
    public final boolean isInitYM() {
        return this.initYM == 1;
    }

    public final String getQq() {
        return this.qq;
    }

    public final String getOfficialAccount() {
        return this.officialAccount;
    }

    /**
     * The return type is Number although the field is an Integer. It is null when the value was
     * never set, so unboxing it without a check throws a NullPointerException.
     */
    public final Number getViPWeeksCardStartTime() {
        return this.viPWeeksCardStartTime;
    }

    /**
     * Boxed as well, so it can be null in the same way.
     */
    public final Integer getQuickLimitTimeVip() {
        return this.quickLimitTimeVip;
    }

    public final IpRegular getIpRegular() {
        return this.ipRegular;
    }

    /**
     * A primitive long, so it reads as 0 when it was never set.
     */
    public final long getAdDelayed() {
        return this.adDelayed;
    }

    public final boolean getRefund() {
        return this.refund;
    }

    public final Version getVersion() {
        return this.version;
    }

    public final String getCoMember() {
        return this.coMember;
    }

    /**
     * 获取 IP 地区的规则: 页面地址与省、市的正则
     */
    public static final class IpRegular {
        /**
         * Any of the three strings may be null, and none of the getters checks for that.
         */
        private String url;
        private String prov;
        private String city;

        public final String getUrl() {
            return this.url;
        }

        public final String getProv() {
            return this.prov;
        }

        public final String getCity() {
            return this.city;
        }
    }
}
