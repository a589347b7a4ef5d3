/*
 * Holds one privilege row: an icon resource, a name and an owned flag. The title getter returns ""
 * for null.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 会员特权: 图标资源、名称与是否已拥有 (vipStatus 0 为未拥有)
 */
public final class VipPrivilege {
    /**
     * Boxed, so it may be null when the caller passes no icon.
     */
    private Integer icon;
    private String title;
    private int vipStatus;

    public VipPrivilege(Integer icon, String title, int vipStatus) {
        this.icon = icon;
        this.title = title;
        this.vipStatus = vipStatus;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    public final int getVipStatus() {
        // 0 means not owned, per the class comment. Other values are returned as given.
        return this.vipStatus;
    }
}
