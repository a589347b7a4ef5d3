/*
 * Holds one downloadable chapter's record as mutable fields whose getters swap nulls for defaults,
 * so chapter id, work id, title and status never come back null, while content and position still
 * can.
 */
package com.fendedex.comic.mvvm.model.bean.dto.convert;

import com.fendedex.comic.mvvm.model.bean.ChapterDetails;

import java.util.List;

public final class DownloadComicBean {

    
    /**
     * Read through getChapter_id, which returns "0" instead of null when unset; storing null is
     * allowed and simply restores that default on the next read.
     */
    private String chapter_id;

    
    /**
     * Stored and returned as the same list reference with no null substitution, so a bean whose
     * content was never set hands callers null.
     */
    private List<ChapterDetails.Content> content;

    
    /**
     * Boxed like status, but its getter passes null through unchanged.
     */
    private Integer position;

    
    /**
     * Starts at -1 rather than 0, so a priority that was never set can be told apart from one
     * explicitly set to 0.
     */
    private int priority = -1;

    
    /**
     * getStatus maps an unset (null) status to 0.
     */
    private Integer status;

    
    private String title;

    
    /**
     * Falls back to "0" on read, the same default as chapter_id.
     */
    private String workId;


    /**
     * Non-static inner class, so an instance can only be created through an enclosing
     * DownloadComicBean; its id, title and url getters return "" for a null field, and its int
     * fields start at 0.
     */
    public final class Content {

        
        private int type;

        
        private String url;

        
        private int width;

        
        private int count;

        
        private int height;

        
        private String id;

        
        private int position;

        
        private String title;


        
        public final int getCount() {
            return this.count;
        }

        
        public final int getHeight() {
            return this.height;
        }

        
        public final String getId() {
            String str = this.id;
            return str != null ? str : "";
        }

        
        public final int getPosition() {
            return this.position;
        }

        
        public final String getTitle() {
            String str = this.title;
            return str != null ? str : "";
        }

        
        public final int getType() {
            return this.type;
        }

        
        public final String getUrl() {
            String str = this.url;
            return str != null ? str : "";
        }

        
        public final int getWidth() {
            return this.width;
        }

        
        public final void setCount(int count) {
            this.count = count;
        }

        
        public final void setHeight(int height) {
            this.height = height;
        }

        
        public final void setId(String str) {
            this.id = str;
        }

        
        public final void setPosition(int position) {
            this.position = position;
        }

        
        public final void setTitle(String str) {
            this.title = str;
        }

        
        public final void setType(int type) {
            this.type = type;
        }

        
        public final void setUrl(String str) {
            this.url = str;
        }

        
        public final void setWidth(int width) {
            this.width = width;
        }
    }
    public final String getChapter_id() {
        String str = this.chapter_id;
        return str != null ? str : "0";
    }

    public final List<ChapterDetails.Content> getContent() {
        return this.content;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final Integer getStatus() {
        Integer num = this.status;
        return num != null ? num : 0;
    }

    public final String getTitle() {
        String str = this.title;
        return str != null ? str : "";
    }

    public final String getWorkId() {
        String str = this.workId;
        return str != null ? str : "0";
    }

    public final void setChapter_id(String str) {
        this.chapter_id = str;
    }

    public final void setContent(List<ChapterDetails.Content> list) {
        this.content = list;
    }

    public final void setPosition(Integer num) {
        this.position = num;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setStatus(Integer num) {
        this.status = num;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setWorkId(String str) {
        this.workId = str;
    }

}
