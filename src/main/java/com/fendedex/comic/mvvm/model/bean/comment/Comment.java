/*
 * Holds one comment as a mutable bean whose setters store whatever they are given, including null.
 * Each String getter turns a null field into an empty string, while the numeric fields come back
 * as stored and read 0 when never set. A caller can therefore always use the strings directly.
 * However, an empty string cannot be told apart from a field that was never filled.
 */
package com.fendedex.comic.mvvm.model.bean.comment;

public final class Comment {
    private String bookId;
    private String chapterId;
    private String chapterTitle;
    /**
     * Stored as a long with no unit or conversion applied here; whatever value setCommentTime
     * receives is returned unchanged by getCommentTime.
     */
    private long commentTime;
    private String content;
    private int count;
    private String id;
    private int isLike;
    private int level;
    private int likeCount;
    private String userAvatar;
    private String userId;
    private String userName;

    /**
     * Example of the null rule shared by all String getters: after setBookId(null) this returns ""
     * rather than null, and after setBookId("b1") it returns "b1".
     */
    public final String getBookId() {
        String bookId = this.bookId;
        return bookId == null ? "" : bookId;
    }

    public final String getChapterId() {
        String chapterId = this.chapterId;
        return chapterId == null ? "" : chapterId;
    }

    public final String getChapterTitle() {
        String chapterTitle = this.chapterTitle;
        return chapterTitle == null ? "" : chapterTitle;
    }

    public final long getCommentTime() {
        return this.commentTime;
    }

    public final String getContent() {
        String content = this.content;
        return content == null ? "" : content;
    }

    /**
     * Returns the raw count exactly as set; nothing in this class keeps it in step with any other
     * field.
     */
    public final int getCount() {
        return this.count;
    }

    public final String getId() {
        String id = this.id;
        return id == null ? "" : id;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * likeCount and the isLike flag are stored independently, so calling setLike does not change
     * this count; a caller that toggles a like must update both.
     */
    public final int getLikeCount() {
        return this.likeCount;
    }

    public final String getUserAvatar() {
        String userAvatar = this.userAvatar;
        return userAvatar == null ? "" : userAvatar;
    }

    public final String getUserId() {
        String userId = this.userId;
        return userId == null ? "" : userId;
    }

    public final String getUserName() {
        String userName = this.userName;
        return userName == null ? "" : userName;
    }

    /**
     * The getter is named isLike but returns an int, and its setter is setLike, not setIsLike;
     * code that maps fields by name has to match these method names.
     */
    public final int isLike() {
        return this.isLike;
    }

    public final void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public final void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public final void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public final void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCount(int count) {
        this.count = count;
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

    public final void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
