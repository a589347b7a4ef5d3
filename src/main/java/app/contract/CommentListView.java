/*
 * Results for a comment list page: a page of comments, a posted comment, a generic response, or a
 * thrown error.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.comment.CommentList;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 评论列表页
 */
public interface CommentListView {
    void onError(Throwable th);

    void onCommentsLoaded(Bean<List<CommentList>> bean);

    void onCommentPosted(Bean<Object> bean);

    void onResponse(Bean<Object> bean);
}
