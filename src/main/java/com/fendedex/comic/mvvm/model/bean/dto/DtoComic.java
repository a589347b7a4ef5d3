/*
 * Groups a comic's id with its Comic object and chapter list so the three can be handled as one
 * saved item. getId replaces a null id with an empty string, while the comic and chapter list are
 * returned as stored and may be null.
 */
package com.fendedex.comic.mvvm.model.bean.dto;

import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.fendedex.comic.mvvm.model.bean.Comic;

import java.util.List;

public class DtoComic {
    private List<ChapterList> chapterList;
    private Comic comic;
    private String id;

    public DtoComic(String id, Comic comic, List<ChapterList> chapterList) {
        this.id = id;
        this.comic = comic;
        this.chapterList = chapterList;
    }

    public List<ChapterList> getChapterList() {
        return this.chapterList;
    }

    public Comic getComic() {
        return this.comic;
    }

    /**
     * Example: after setId(null), or with the no-argument constructor, this returns "" rather than
     * null.
     */
    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public void setChapterList(List<ChapterList> chapterList) {
        this.chapterList = chapterList;
    }

    public void setComic(Comic comic) {
        this.comic = comic;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves every field null; only getId hides that, while getComic and getChapterList return
     * null until set.
     */
    public DtoComic() {}
}
