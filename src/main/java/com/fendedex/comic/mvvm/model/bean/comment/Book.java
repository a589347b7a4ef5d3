/*
 * Holds one book's data as a mutable bean whose setters store values exactly as given. Every
 * String getter turns a null field into an empty string, so callers can display or compare the
 * result without a null check.
 */
package com.fendedex.comic.mvvm.model.bean.comment;

import java.util.List;

public final class Book {
    private List<String> categories;
    private String describe;
    private String id;
    private int isLike;
    private String title;
    private String vThumb;

    /**
     * Unlike the String getters, this returns the list as stored, so it is null until
     * setCategories is given a list, and changes to the returned list show up in this object.
     */
    public final List<String> getCategories() {
        return this.categories;
    }

    public final String getDescribe() {
        String describe = this.describe;
        return describe == null ? "" : describe;
    }

    public final String getId() {
        String id = this.id;
        return id == null ? "" : id;
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    public final String getvThumb() {
        String vThumb = this.vThumb;
        if (vThumb == null) {
            return "";
        }
        return vThumb;
    }

    /**
     * The like state is kept as an int, not a boolean; it reads 0 until setLike is called, and
     * nothing here limits which values it may hold.
     */
    public final int isLike() {
        return this.isLike;
    }

    public final void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public final void setDescribe(String describe) {
        this.describe = describe;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLike(int isLike) {
        this.isLike = isLike;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setvThumb(String vThumb) {
        this.vThumb = vThumb;
    }
}
