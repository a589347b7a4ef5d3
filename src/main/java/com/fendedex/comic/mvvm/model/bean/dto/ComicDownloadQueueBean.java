/*
 * Describes one comic waiting in the download queue: its work id, cover, title, priority and the
 * list of chapters to fetch. The DAO in this package stores each instance as one table row, keyed
 * by workId.
 */
package com.fendedex.comic.mvvm.model.bean.dto;

import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.ArrayList;
import java.util.List;

public class ComicDownloadQueueBean {
    private String comicTitle;
    private List<DownloadComicBean> downloadComics;
    private int priority;
    private String thumb;
    private String workId;

    /**
     * A fresh entry starts with priority -1 and an empty, non-null chapter list, so code can add
     * chapters before any setter is called.
     */
    public ComicDownloadQueueBean() {
        this.priority = -1;
        this.downloadComics = new ArrayList<DownloadComicBean>();
    }

    /**
     * The defaults set first are then overwritten by the arguments, and the list is stored as
     * given rather than copied. A null list passed in, as readEntity does for a NULL column,
     * leaves getDownloadComics returning null.
     */
    public ComicDownloadQueueBean(String workId, String thumb, String comicTitle, int priority, List<DownloadComicBean> downloadComics) {
        this.priority = -1;
        this.downloadComics = new ArrayList<DownloadComicBean>();
        this.workId = workId;
        this.thumb = thumb;
        this.comicTitle = comicTitle;
        this.priority = priority;
        this.downloadComics = downloadComics;
    }

    public String getComicTitle() {
        return this.comicTitle;
    }

    /**
     * Returns the stored list itself, so adding to it changes this entry, but the database row
     * changes only when the entry is saved again.
     */
    public List<DownloadComicBean> getDownloadComics() {
        return this.downloadComics;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getThumb() {
        return this.thumb;
    }

    public String getWorkId() {
        return this.workId;
    }

    public void setComicTitle(String comicTitle) {
        this.comicTitle = comicTitle;
    }

    public void setDownloadComics(List<DownloadComicBean> downloadComics) {
        this.downloadComics = downloadComics;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
