/*
 * Pairs a video URL with a playback position. setProgress is the only way to change an instance
 * after it is built.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 一条视频: 地址与播放进度 (毫秒)
 */
public final class VideoInfoBean {
    private String videoUrl;
    private int progress;

    /**
     * Leaves videoUrl null and progress 0.
     */
    public VideoInfoBean() {
    }

    public VideoInfoBean(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final int getProgress() {
        return this.progress;
    }

    /**
     * Progress is in milliseconds, per the class comment, and no range check is made.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
    }
}
