/*
 * Requests one page of comments by book, type, page and page size, or posts a comment.
 */
package app.contract;

/**
 * 评论列表页的请求
 */
public interface CommentActions {
    void getCommentList(String bookId, int type, int page, int limit);

    void sendComment(String bookId, String commentId, String content);
}
