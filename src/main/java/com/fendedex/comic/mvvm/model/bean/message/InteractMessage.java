/*
 * Carries one interaction message between two users, with sender and receiver fields, comment and
 * reply references, a read flag, level, type and a time value; every String getter returns "" for
 * a null field, so callers never get null from any of them.
 */
package com.fendedex.comic.mvvm.model.bean.message;

public final class InteractMessage {

    
    private String commentId;

    
    private String content;

    
    private String fromAvatar;

    
    private String fromContent;

    
    private String fromId;

    
    private String fromName;

    
    private String id;

    
    /**
     * Kept as an int, not a boolean; isRead() returns the raw value and setRead stores whatever is
     * passed, with no range enforced.
     */
    private int isRead;

    
    /**
     * Level and type are stored and returned exactly as given, with no range check.
     */
    private int level;

    
    private String replyId;

    
    /**
     * No unit or conversion is applied; the value is returned as stored.
     */
    private long time;

    
    private String toId;

    
    private String toName;

    
    private int type;


    
    public final String getCommentId() {
        String str = this.commentId;
        return str != null ? str : "";
    }

    
    public final String getContent() {
        String str = this.content;
        return str != null ? str : "";
    }

    
    public final String getFromAvatar() {
        String str = this.fromAvatar;
        return str != null ? str : "";
    }

    
    public final String getFromContent() {
        String str = this.fromContent;
        return str != null ? str : "";
    }

    
    public final String getFromId() {
        String str = this.fromId;
        return str != null ? str : "";
    }

    
    public final String getFromName() {
        String str = this.fromName;
        return str != null ? str : "";
    }

    
    public final String getId() {
        String str = this.id;
        return str != null ? str : "";
    }

    
    public final int getLevel() {
        return this.level;
    }

    
    public final String getReplyId() {
        String str = this.replyId;
        return str != null ? str : "";
    }

    
    public final long getTime() {
        return this.time;
    }

    
    public final String getToId() {
        String str = this.toId;
        return str != null ? str : "";
    }

    
    public final String getToName() {
        String str = this.toName;
        return str != null ? str : "";
    }

    
    public final int getType() {
        return this.type;
    }

    
    /**
     * Named like a boolean query but returns the int flag, so callers must compare it against a
     * value rather than use it as a condition.
     */
    public final int isRead() {
        return this.isRead;
    }

    
    public final void setCommentId(String str) {
        this.commentId = str;
    }

    
    public final void setContent(String str) {
        this.content = str;
    }

    
    public final void setFromAvatar(String str) {
        this.fromAvatar = str;
    }

    
    public final void setFromContent(String str) {
        this.fromContent = str;
    }

    
    public final void setFromId(String str) {
        this.fromId = str;
    }

    
    public final void setFromName(String str) {
        this.fromName = str;
    }

    
    public final void setId(String str) {
        this.id = str;
    }

    
    public final void setLevel(int level) {
        this.level = level;
    }

    
    /**
     * Despite dropping the "is" prefix, this writes the same field that isRead() returns.
     */
    public final void setRead(int isRead) {
        this.isRead = isRead;
    }

    
    public final void setReplyId(String str) {
        this.replyId = str;
    }

    
    public final void setTime(long time) {
        this.time = time;
    }

    
    public final void setToId(String str) {
        this.toId = str;
    }

    
    public final void setToName(String str) {
        this.toName = str;
    }

    
    public final void setType(int type) {
        this.type = type;
    }

}
