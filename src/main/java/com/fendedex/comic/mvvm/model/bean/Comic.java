/*
 * Holds one comic as parsed from JSON, either from a response or from the text ComicConvert stores
 * in the database. It has no constructor or setters, so its fields are filled by reflection, for
 * example by Gson. Four string getters turn null into "" and the others pass values through
 * unchanged.
 */
package com.fendedex.comic.mvvm.model.bean;

import java.util.List;

/**
 * 一部漫画: 标题、作者、简介、竖/横封面、分类、热度与是否有更新; 详情里还有是否已追更
 */
public final class Comic {
    private String id;
    private String title;
    private String author;
    private String describe;
    private String vThumb;
    private String hThumb;
    private List<String> categories;
    private int heat;
    private int isNew;
    private int isFollow;

    /**
     * The id, title, author and description getters return "" instead of null, so callers can use
     * the result directly. The thumb and category getters do not, and may return null.
     */
    public final String getId() {
        String id = this.id;
        return id == null ? "" : id;
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    public final String getAuthor() {
        String author = this.author;
        return author == null ? "" : author;
    }

    public final String getDescribe() {
        String describe = this.describe;
        return describe == null ? "" : describe;
    }

    public final String getvThumb() {
        return this.vThumb;
    }

    public final String gethThumb() {
        return this.hThumb;
    }

    public final List<String> getCategories() {
        return this.categories;
    }

    public final int getHeat() {
        return this.heat;
    }

    /**
     * Returns the raw int flag rather than a boolean, so callers must compare the number
     * themselves.
     */
    public final int isNew() {
        return this.isNew;
    }

    /**
     * ComicDetailsActivity treats 1 as followed and any other value as not followed.
     */
    public final int getIsFollow() {
        return this.isFollow;
    }
}
