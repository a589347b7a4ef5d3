/*
 * Holds one benefit on the upgrade page. The icon is a primitive int and the corner label is a
 * boxed Integer that is null when there is no label. The title getter returns "" for null.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 会员升级页的一项权益: 图标、名称与角标 (可无)
 */
public final class VipUpdateBean {
    private int icon;
    private String title;
    private Integer cornerLabels;

    /**
     * Leaves icon at 0, title null (so the getter gives "") and cornerLabels null.
     */
    public VipUpdateBean() {
    }

    public VipUpdateBean(int icon, String title, Integer cornerLabels) {
        this.icon = icon;
        this.title = title;
        this.cornerLabels = cornerLabels;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    /**
     * Null when the item shows no corner label.
     */
    public final Integer getCornerLabels() {
        return this.cornerLabels;
    }
}
