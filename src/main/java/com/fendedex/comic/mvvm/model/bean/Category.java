package com.fendedex.comic.mvvm.model.bean;

/**
 * 漫画分类 (comic/category)
 */
public final class Category {
}
