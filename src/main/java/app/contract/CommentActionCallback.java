package app.contract;

/**
 * Comment action callback interface.
 */
public interface CommentActionCallback {
    void onCommentPosted(String bookId);
    void onReplyPosted(String bookId, String commentId, String userId, String replyText);
    void onRepliesLoaded(String bookId, String commentId, int currentPage, int dataCount);
    void onStarChanged(String commentId, boolean isStar);
}
