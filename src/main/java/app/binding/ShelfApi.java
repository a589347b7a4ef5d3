/*
 * Declares the Retrofit endpoints for following and unfollowing comics, singly or in a batch, and
 * for paging the followed list.
 */
package app.binding;

import com.fendedex.comic.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShelfApi {

    /**
     * 收藏
     */
    @POST("comic/follow")
    @FormUrlEncoded
    Observable<Bean<String>> follow(@Field("work_id") String workId);

    /**
     * 我的追更列表
     */
    @POST("comic/my_comic")
    @FormUrlEncoded
    Observable<Bean<Page>> listMyComics(@Field("page") int page,
                                        @Field("limit") int limit);

    /**
     * 批量取消追更接口
     */
    @POST("comic/batch_unfollow")
    @FormUrlEncoded
    Observable<Bean<String>> batchUnfollow(@Field("word_ids") String wordIds);

    /**
     * 漫画取消追更
     */
    @POST("comic/unfollow")
    @FormUrlEncoded
    Observable<Bean<String>> unfollow(@Field("work_id") String workId);

}
