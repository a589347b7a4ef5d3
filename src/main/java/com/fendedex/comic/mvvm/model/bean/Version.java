/*
 * Holds five strings, two ints and a long apkSize. Each String getter returns "" when its field is
 * null, so callers can show the text without null checks, and the numeric fields read 0 until set.
 */
package com.fendedex.comic.mvvm.model.bean;

public final class Version {
    private String content;
    private String subtitle;
    private String url;
    private String versionName;
    private String title;
    /**
     * versionCode and type are ints and apkSize is a long; no check or conversion links apkSize to
     * any other field here.
     */
    private int versionCode;
    private int type;
    private long apkSize;

    public final String getContent() {
        String content = this.content;
        return content == null ? "" : content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getSubtitle() {
        String subtitle = this.subtitle;
        return subtitle == null ? "" : subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * A null url reads back as "", so an empty result covers both an unset url and one set to "".
     */
    public final String getUrl() {
        String url = this.url;
        return url == null ? "" : url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getVersionName() {
        String versionName = this.versionName;
        return versionName == null ? "" : versionName;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final long getApkSize() {
        return this.apkSize;
    }

    public final void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }
}
