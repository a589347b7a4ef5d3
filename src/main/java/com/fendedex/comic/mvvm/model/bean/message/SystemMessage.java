/*
 * Holds one system notice with title, content, avatar, icon, highlight strings, a read flag and a
 * time value; each String getter falls back to "" when unset, but getHighlights returns the stored
 * list reference, which may be null.
 */
package com.fendedex.comic.mvvm.model.bean.message;

import java.util.List;

public final class SystemMessage {

    
    private String avatar;

    
    private String content;

    
    /**
     * The only field without a null fallback; setHighlights keeps the caller's list reference, so
     * later changes to that list show through this bean.
     */
    private List<String> highlights;

    
    private String icon;

    
    private String id;

    
    private int isRead;

    
    /**
     * Returned exactly as stored; this class implies no unit for it.
     */
    private long time;

    
    private String title;


    
    public final String getAvatar() {
        String str = this.avatar;
        return str != null ? str : "";
    }

    
    public final String getContent() {
        String str = this.content;
        return str != null ? str : "";
    }

    
    public final List<String> getHighlights() {
        return this.highlights;
    }

    
    public final String getIcon() {
        String str = this.icon;
        return str != null ? str : "";
    }

    
    public final String getId() {
        String str = this.id;
        return str != null ? str : "";
    }

    
    public final long getTime() {
        return this.time;
    }

    
    public final String getTitle() {
        String str = this.title;
        return str != null ? str : "";
    }

    
    /**
     * Returns the int flag itself, not a boolean, mirroring setRead.
     */
    public final int isRead() {
        return this.isRead;
    }

    
    public final void setAvatar(String str) {
        this.avatar = str;
    }

    
    public final void setContent(String str) {
        this.content = str;
    }

    
    public final void setHighlights(List<String> list) {
        this.highlights = list;
    }

    
    public final void setIcon(String str) {
        this.icon = str;
    }

    
    public final void setId(String str) {
        this.id = str;
    }

    
    public final void setRead(int isRead) {
        this.isRead = isRead;
    }

    
    public final void setTime(long time) {
        this.time = time;
    }

    
    public final void setTitle(String str) {
        this.title = str;
    }

}
