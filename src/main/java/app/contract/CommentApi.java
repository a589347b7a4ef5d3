/*
 * Describes the comment data source as RxJava Observables of Bean wrappers. It mirrors the
 * endpoints of CommentApiService but has no method for starring a reply.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.comment.CommentDetails;
import com.fendedex.comic.mvvm.model.bean.comment.CommentList;
import com.fendedex.comic.mvvm.model.bean.comment.ReplyList;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Comment data source.
 */
public interface CommentApi {

    Observable<Bean<Object>> postComment(String bookId, String chapterId, String content);

    Observable<Bean<Object>> postReply(String commentId, String replyId, String toId, String content);

    Observable<Bean<Object>> starComment(String commentId, boolean isLike);

    /**
     * type selects the sort order, as it does in CommentApiService, and page and limit are the
     * paging values.
     */
    Observable<Bean<List<CommentList>>> getCommentList(String bookId, int type, int page, int limit);

    /**
     * anchor travels together with page and limit, matching the replies_list form fields.
     */
    Observable<Bean<ReplyList>> getRepliesList(String commentId, String anchor, int page, int limit);

    Observable<Bean<CommentDetails>> getCommentDetail(String commentId);
}
