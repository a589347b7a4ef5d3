package app.binding;

import com.fendedex.comic.mvvm.model.bean.comment.CommentDetails;
import com.fendedex.comic.mvvm.model.bean.comment.CommentList;
import com.fendedex.comic.mvvm.model.bean.comment.ReplyList;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * 漫画评论相关 API 接口
 */
public interface CommentApiService {

    /**
     * 发布评论
     *
     * @param bookId    bookId
     * @param chapterId chapterId
     * @param content   content
     */
    @FormUrlEncoded
    @POST("comment/post_comment")
    Observable<Bean<Object>> postComment(
            @Field("bookId") String bookId,
            @Field("chapterId") String chapterId,
            @Field("content") String content);

    /**
     * 点赞/取消点赞 评论
     *
     * @param commentId commentId
     * @param isLike    是否点赞
     */
    @FormUrlEncoded
    @POST("comment/star_comment")
    Observable<Bean<Object>> starComment(
            @Field("commentId") String commentId,
            @Field("isLike") boolean isLike);

    /**
     * 发布回复
     *
     * @param commentId commentId
     * @param replyId   replyId
     * @param toId      toId
     * @param content   content
     */
    @FormUrlEncoded
    @POST("comment/post_reply")
    Observable<Bean<Object>> postReply(
            @Field("commentId") String commentId,
            @Field("replyId") String replyId,
            @Field("toId") String toId,
            @Field("content") String content);

    /**
     * 回复点赞/取消点赞
     *
     * @param replyId replyId
     * @param isLike  是否点赞
     */
    @FormUrlEncoded
    @POST("comment/star_reply")
    Observable<Bean<Object>> starReply(
            @Field("replyId") String replyId,
            @Field("isLike") boolean isLike);

    /**
     * 获取评论列表
     *
     * @param bookId   bookId
     * @param type     排序类型
     * @param page     页码
     * @param pageSize 每页条数
     */
    @FormUrlEncoded
    @POST("comment/comment_list")
    Observable<Bean<List<CommentList>>> getCommentList(
            @Field("bookId") String bookId,
            @Field("type") int type,
            @Field("page") int page,
            @Field("limit") int pageSize);

    /**
     * 获取回复列表
     *
     * @param commentId commentId
     * @param anchor    anchor
     * @param page      页码
     * @param pageSize  每页条数
     */
    @FormUrlEncoded
    @POST("comment/replies_list")
    Observable<Bean<ReplyList>> getRepliesList(
            @Field("commentId") String commentId,
            @Field("anchor") String anchor,
            @Field("page") int page,
            @Field("limit") int pageSize);

    /**
     * 获取评论详情
     *
     * @param commentId commentId
     */
    @FormUrlEncoded
    @POST("comment/comment_detail")
    Observable<Bean<CommentDetails>> getCommentDetail(
            @Field("commentId") String commentId);
}
