/*
 * Ad entry read from server data. Every string getter except getIcon turns a missing value into an
 * empty string, so callers can build links without null checks.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 弹窗/书架轮播广告: 点击后按 dumpType 跳转 (1 详情, 2 阅读, 3 网页, 4 钱包, 5 会员, 7 隐私模式, 8 会员升级),
 * loginType 限定可见用户 (1 已登录, 2 未登录, 3 所有人)
 */
public final class AD {
    private String name;
    private String icon;
    private String h5;
    private String bookId;
    private String chapterId;
    private int dumpType;
    private int loginType;

    public final String getName() {
        String name = this.name;
        return name == null ? "" : name;
    }

    public final String getIcon() {
        // May return null, so check it before loading the image.
        return this.icon;
    }

    public final String getH5() {
        String h5 = this.h5;
        return h5 == null ? "" : h5;
    }

    public final String getBookId() {
        String bookId = this.bookId;
        return bookId == null ? "" : bookId;
    }

    public final String getChapterId() {
        String chapterId = this.chapterId;
        return chapterId == null ? "" : chapterId;
    }

    public final int getDumpType() {
        return this.dumpType;
    }

    public final int getLoginType() {
        return this.loginType;
    }
}
