/*
 * A category starts with id 0 and an empty title until it is filled.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 漫画分类 (comic/category)
 */
public final class Category {
    private int id;
    private String title = "";

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }
}
