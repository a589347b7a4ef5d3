/*
 * Implements the CommentApi contract by forwarding each call to a Retrofit proxy of
 * CommentApiService, created once in the constructor. Each operation is a single pass-through:
 * posting a reply or comment, liking, fetching a comment's detail, and paging comments or replies.
 * Each returns the proxy's Observable untouched, so callers subscribe to send the request and
 * handle its errors themselves.
 */
package app.binding;

import app.adapter.BaseModel;
import app.contract.CommentApi;
import app.startup.BaseApplication;

import com.fendedex.comic.mvvm.model.bean.comment.CommentDetails;
import com.fendedex.comic.mvvm.model.bean.comment.CommentList;
import com.fendedex.comic.mvvm.model.bean.comment.ReplyList;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommentService extends BaseModel implements CommentApi {
    public final CommentApiService api;

    public CommentService() {
        Object create = BaseApplication.getRetrofit().create(CommentApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…iUrl.Comment::class.java)");
        this.api = (CommentApiService) create;
    }

    @Override
    public Observable<Bean<Object>> postReply(String commentId, String replyId, String parentId, String content) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(content, "content");
        return this.api.postReply(commentId, replyId, parentId, content);
    }

    @Override
    public Observable<Bean<Object>> starComment(String commentId, boolean isLike) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        return this.api.starComment(commentId, isLike);
    }

    @Override
    public Observable<Bean<Object>> postComment(String bookId, String score, String content) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(content, "content");
        return this.api.postComment(bookId, score, content);
    }

    @Override
    public Observable<Bean<CommentDetails>> getCommentDetail(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        return this.api.getCommentDetail(commentId);
    }

    @Override
    public Observable<Bean<List<CommentList>>> getCommentList(String bookId, int page, int pageSize, int sort) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        return this.api.getCommentList(bookId, page, pageSize, sort);
    }

    @Override
    public Observable<Bean<ReplyList>> getRepliesList(String commentId, String lastId, int page, int pageSize) {
        return this.api.getRepliesList(commentId, lastId, page, pageSize);
    }
}
