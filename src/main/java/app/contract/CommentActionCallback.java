/*
 * Groups comment-screen actions. Unlike CommentApi.getRepliesList, loadReplies carries a bookId
 * and a page plus a count rather than an anchor.
 */
package app.contract;

/**
 * Comment action callback interface.
 */
public interface CommentActionCallback {
    void onCommentPosted(String bookId);
    void sendReply(String bookId, String commentId, String userId, String replyText);
    void loadReplies(String bookId, String commentId, int currentPage, int dataCount);
    void starComment(String commentId, boolean isStar);
}
