/*
 * Holds three strings (title, icon, titleImg), an int typeId and a boolean isCheck, all stored and
 * returned unchanged by plain accessors.
 */
package com.fendedex.comic.mvvm.model.bean;

public final class LeaderboardBean {
    /**
     * The three strings start as "", so a fresh instance never returns null from their getters,
     * but each setter still accepts and keeps null.
     */
    private String title = "";
    private int typeId;
    private boolean isCheck;
    private String icon = "";
    private String titleImg = "";

    public final int getTypeId() {
        return this.typeId;
    }

    public final void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Boolean accessors follow the isCheck/setCheck pattern, and isCheck starts false.
     */
    public final boolean isCheck() {
        return this.isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final String getTitleImg() {
        return this.titleImg;
    }

    public final void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }
}
