/*
 * Describes one home-page recommendation section. The id and title getters turn null into "". The
 * image, icon, test tag and list getters may return null. The title type and style type are plain
 * ints that default to 0.
 */
package com.fendedex.comic.mvvm.model.bean;

import java.util.List;

/**
 * 首页推荐版块: 标题 (文字或图片)、图标、展示样式与作品列表
 */
public final class Recommend {
    private String id;
    private String title;
    private String titleImg;
    private String icon;
    private String abTest;
    private int titleType;
    private int styleType;
    private List<BannerInfo> list;

    /**
     * Like Comic, id and title fall back to "" so text views never receive null.
     */
    public final String getId() {
        String id = this.id;
        return id == null ? "" : id;
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    /**
     * No fallback here, so titleImg is null unless it was filled. A title type of 0 says the text
     * title is the one in use.
     */
    public final String getTitleImg() {
        return this.titleImg;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getAbTest() {
        return this.abTest;
    }

    /**
     * 0 文字标题, 1 图片标题
     */
    public final int getTitleType() {
        return this.titleType;
    }

    public final int getStyleType() {
        return this.styleType;
    }

    /**
     * Null when the list was never filled, rather than an empty list.
     */
    public final List<BannerInfo> getList() {
        return this.list;
    }
}
