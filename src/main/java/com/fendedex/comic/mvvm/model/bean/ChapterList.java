/*
 * Chapter entry in a catalogue. Every string getter except getThumb gives an empty string for a
 * missing value. The buy and read flags have setters, so they can be updated after parsing.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 目录中的一章: status 1 为付费章节, is_buy / is_read 为 1 表示已购买 / 已读
 */
public final class ChapterList {
    private String work_id;
    private String chapter_id;
    private String title;
    private String thumb;
    private int status;
    private int is_new;
    private int is_buy;
    private int is_read;

    public final String getWork_id() {
        String work_id = this.work_id;
        return work_id == null ? "" : work_id;
    }

    public final String getChapter_id() {
        String chapter_id = this.chapter_id;
        return chapter_id == null ? "" : chapter_id;
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    /**
     * May be null.
     */
    public final String getThumb() {
        return this.thumb;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int is_new() {
        return this.is_new;
    }

    public final int is_buy() {
        return this.is_buy;
    }

    public final void set_buy(int is_buy) {
        // Stores the raw int as given.
        this.is_buy = is_buy;
    }

    public final int is_read() {
        return this.is_read;
    }

    public final void set_read(int is_read) {
        this.is_read = is_read;
    }
}
