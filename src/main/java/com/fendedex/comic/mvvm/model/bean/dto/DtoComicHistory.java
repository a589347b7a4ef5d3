/*
 * Stores one reading-history record: the owning uid, the name, the cover, the last chapter read
 * and an update time. The DTO_COMIC_HISTORY DAO reads and writes it. Getters and setters are
 * plain, and any field but updateTime may be null.
 */
package com.fendedex.comic.mvvm.model.bean.dto;

/**
 * 阅读历史（greenDAO 实体），id 为漫画 id，uid 为所属用户（未登录为 ""）。
 */
public class DtoComicHistory {
    /**
     * Maps to the "_id" INTEGER PRIMARY KEY AUTOINCREMENT column. When it is null on insert,
     * SQLite assigns one, and updateKeyAfterInsert then writes that row id back here.
     */
    private Long id;
    private String uid;
    private String name;
    private String cover;
    private String chapterId;
    private String chapterName;
    /**
     * A primitive stored in a NOT NULL column, so it is always written and is never null when
     * read.
     */
    private long updateTime;

    public DtoComicHistory(Long id, String uid, String name, String cover, String chapterId, String chapterName, long updateTime) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.cover = cover;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field null and updateTime 0.
     */
    public DtoComicHistory() {}

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
