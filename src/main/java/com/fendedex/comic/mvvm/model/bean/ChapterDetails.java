/*
 * One chapter's pages in display order; each page is a typed entry with an image URL and its
 * original size.
 */
package com.fendedex.comic.mvvm.model.bean;

import java.util.List;

/**
 * 一章的内容: 按顺序排列的图片页 (及插入的广告位)
 */
public final class ChapterDetails {
    private List<Content> content;

    /**
     * May be null when no content was given.
     */
    public final List<Content> getContent() {
        return this.content;
    }

    /**
     * 一页: type 1 为广告位, 其它为图片 (地址与原始宽高)
     */
    public static final class Content {
        private int type;
        private String url;
        private int width;
        private int height;

        public final int getType() {
            return this.type;
        }

        public final String getUrl() {
            return this.url;
        }

        /** 下载后换成本机文件 */
        public final void setUrl(String url) {
            // url is the only mutable field of a page, so the page can point to a local file after
            // download while keeping its size.
            this.url = url;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }
    }
}
