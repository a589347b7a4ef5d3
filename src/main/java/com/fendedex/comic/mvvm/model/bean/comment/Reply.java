/*
 * Holds one reply as a mutable bean, with one set of fields for the sender (fromId, fromName,
 * fromAvatar) and one for the target (toId, toName). Setters store values as given, String getters
 * turn null into an empty string, and int and long fields return their stored value or 0. The
 * commentId is only a string; nothing here checks it against any Comment object.
 */
package com.fendedex.comic.mvvm.model.bean.comment;

public final class Reply {
    private String commentId;
    private String content;
    private String fromAvatar;
    private String fromId;
    private String fromName;
    private String id;
    private int isLike;
    private int level;
    private int likeCount;
    /**
     * Kept as a raw long with no unit or conversion in this class; it is returned by getReplyTime
     * exactly as set.
     */
    private long replyTime;
    private String toId;
    private String toName;

    public final String getCommentId() {
        String commentId = this.commentId;
        return commentId == null ? "" : commentId;
    }

    public final String getContent() {
        String content = this.content;
        return content == null ? "" : content;
    }

    public final String getFromAvatar() {
        String fromAvatar = this.fromAvatar;
        return fromAvatar == null ? "" : fromAvatar;
    }

    public final String getFromId() {
        String fromId = this.fromId;
        return fromId == null ? "" : fromId;
    }

    public final String getFromName() {
        String fromName = this.fromName;
        return fromName == null ? "" : fromName;
    }

    public final String getId() {
        String id = this.id;
        return id == null ? "" : id;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final long getReplyTime() {
        return this.replyTime;
    }

    /**
     * The target side has an id and a name but no avatar field, so a view of the target must get
     * any picture from somewhere else.
     */
    public final String getToId() {
        String toId = this.toId;
        return toId == null ? "" : toId;
    }

    public final String getToName() {
        String toName = this.toName;
        return toName == null ? "" : toName;
    }

    /**
     * Returns the like state as an int that defaults to 0; like Comment, the setter for it is
     * named setLike.
     */
    public final int isLike() {
        return this.isLike;
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public final void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public final void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setLike(int isLike) {
        this.isLike = isLike;
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public final void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public final void setToId(String toId) {
        this.toId = toId;
    }

    public final void setToName(String toName) {
        this.toName = toName;
    }
}
