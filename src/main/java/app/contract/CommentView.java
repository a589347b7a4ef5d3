/*
 * Results for the comment-detail page, one method per request: like, details, replies, sent reply
 * and sent comment, plus errors as a Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.comment.CommentDetails;
import com.fendedex.comic.mvvm.model.bean.comment.ReplyList;
import com.shulin.tools.bean.Bean;

/**
 * 评论详情页
 */
public interface CommentView {
    void onError(Throwable th);

    void showLikeResult(Bean<Object> bean);

    void showCommentDetails(Bean<CommentDetails> bean);

    /**
     * Replies arrive as one ReplyList bean rather than a List.
     */
    void showReplies(Bean<ReplyList> bean);

    void showSendReplyResult(Bean<Object> bean);

    void showCommentResult(Bean<Object> bean);
}
