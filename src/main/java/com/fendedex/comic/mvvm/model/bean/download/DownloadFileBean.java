/*
 * Describes one downloadable file for a comic chapter. Every getter replaces null with a default,
 * so callers never receive null.
 */
package com.fendedex.comic.mvvm.model.bean.download;

public final class DownloadFileBean {
    private Integer allSize;
    private String chapterId;
    private String comicId;
    private String url;

    public final Integer getAllSize() {
        Integer allSize = this.allSize;
        // The default here is 0, not the -1 that ComicDownloadBean uses. A missing size therefore
        // reads the same as an empty file.
        return allSize == null ? Integer.valueOf(0) : allSize;
    }

    public final String getChapterId() {
        String chapterId = this.chapterId;
        return chapterId == null ? "" : chapterId;
    }

    public final String getComicId() {
        String comicId = this.comicId;
        return comicId == null ? "" : comicId;
    }

    public final String getUrl() {
        String url = this.url;
        return url == null ? "" : url;
    }

    public final void setAllSize(Integer allSize) {
        this.allSize = allSize;
    }

    public final void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public final void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
