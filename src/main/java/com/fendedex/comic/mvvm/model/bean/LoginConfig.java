/*
 * Groups three strings, timestemp, appid and appsecret, with plain accessors and no defaults, so
 * each reads null until its setter runs.
 */
package com.fendedex.comic.mvvm.model.bean;

public final class LoginConfig {
    /**
     * timestemp is a String here, unlike the long timestemp in FinishTaskBean.
     */
    private String timestemp;
    private String appid;
    private String appsecret;

    public final String getTimestemp() {
        return this.timestemp;
    }

    public final void setTimestemp(String timestemp) {
        this.timestemp = timestemp;
    }

    public final String getAppid() {
        return this.appid;
    }

    public final void setAppid(String appid) {
        this.appid = appid;
    }

    public final String getAppsecret() {
        return this.appsecret;
    }

    public final void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }
}
