/*
 * One work shown in a banner, recommendation slot or ranking. Every string getter except getThumb
 * returns an empty string for a missing value, while thumb and categories may be null. position is
 * the only field with a setter, so it is the one value changed after parsing.
 */
package com.fendedex.comic.mvvm.model.bean;

import java.util.List;

/**
 * 轮播图/推荐位/榜单中的一部作品: 点击后按 dumpType 跳转 (1 详情, 2 阅读, 3 网页, 4 钱包, 5 会员)
 */
public final class BannerInfo {
    private String bookId;
    private String chapterId;
    private String title;
    private String author;
    private String desc;
    private String thumb;
    private String h5Url;
    private List<String> categories;
    private int dumpType;
    private int plat;
    private int is_new;
    private boolean isShowVipIc;
    private int position;

    public final String getBookId() {
        String bookId = this.bookId;
        return bookId == null ? "" : bookId;
    }

    public final String getChapterId() {
        String chapterId = this.chapterId;
        return chapterId == null ? "" : chapterId;
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    public final String getAuthor() {
        String author = this.author;
        return author == null ? "" : author;
    }

    public final String getDesc() {
        String desc = this.desc;
        return desc == null ? "" : desc;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getH5Url() {
        String h5Url = this.h5Url;
        return h5Url == null ? "" : h5Url;
    }

    public final List<String> getCategories() {
        // May be null, so callers must tell a missing list from an empty one.
        return this.categories;
    }

    public final int getDumpType() {
        return this.dumpType;
    }

    /**
     * 所属版块: 6 猜你喜欢, 3 热门
     */
    public final int getPlat() {
        return this.plat;
    }

    /**
     * Raw int flag from the data, not a boolean.
     */
    public final int is_new() {
        return this.is_new;
    }

    /**
     * Defaults to false when the value is absent.
     */
    public final boolean isShowVipIc() {
        return this.isShowVipIc;
    }

    /**
     * 在榜单中的名次 (从 0 起), 由榜单列表设置
     */
    public final int getPosition() {
        // Stays 0 until setPosition is called, so an unset item looks like the first one.
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
