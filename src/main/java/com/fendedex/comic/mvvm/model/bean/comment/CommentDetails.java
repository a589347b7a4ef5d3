/*
 * Pairs one comment with the book it belongs to. Either getter may return null.
 */
package com.fendedex.comic.mvvm.model.bean.comment;

/**
 * 评论详情: 评论本身与所评论的作品
 */
public final class CommentDetails {
    private Comment comment;
    private Book book;

    public final Comment getComment() {
        return this.comment;
    }

    public final Book getBook() {
        return this.book;
    }
}
