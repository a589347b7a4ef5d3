/*
 * Carries two nullable Integer counts. Each getter returns -1 when its field is null, so callers
 * always get a non-null value, but an unset field and a stored -1 look the same.
 */
package com.fendedex.comic.mvvm.model.bean.download;

public final class ComicDownloadBean {
    private Integer download_num;
    private Integer notice;

    public final Integer getDownload_num() {
        Integer downloadNum = this.download_num;
        // Example: after setDownload_num(null) this returns -1, and after setDownload_num(5) it
        // returns 5.
        return downloadNum == null ? Integer.valueOf(-1) : downloadNum;
    }

    public final Integer getNotice() {
        Integer notice = this.notice;
        return notice == null ? Integer.valueOf(-1) : notice;
    }

    public final void setDownload_num(Integer download_num) {
        this.download_num = download_num;
    }

    public final void setNotice(Integer notice) {
        this.notice = notice;
    }
}
