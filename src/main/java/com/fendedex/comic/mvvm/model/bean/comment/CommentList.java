/*
 * Holds one comment with its replies. The replies list may be null rather than empty.
 */
package com.fendedex.comic.mvvm.model.bean.comment;

import java.util.List;

/**
 * 评论列表中的一条评论及其回复
 */
public final class CommentList {
    private Comment comment;
    private List<Reply> replies;

    public final Comment getComment() {
        return this.comment;
    }

    public final List<Reply> getReplies() {
        return this.replies;
    }
}
