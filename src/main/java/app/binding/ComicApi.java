package app.binding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.fendedex.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * 漫画相关API接口
 */
public interface ComicApi {

    /** 漫画详情 */
    @POST("comic/detail")
    @FormUrlEncoded
    Observable<Bean<Comic>> getComicDetail(@Field("work_id") String workId);

    /** 喜欢的漫画列表 */
    @POST("comic/like")
    Observable<Bean<List<Comic>>> getLikedComics();

    /** 获取章节列表 */
    @POST("v/comic/chapter_list")
    @FormUrlEncoded
    Observable<Bean<String>> getChapterList(@Field("work_id") String workId);

    /** 搜索 */
    @POST("search")
    @FormUrlEncoded
    Observable<Bean<Page>> searchComics(@Field("value") String value, @Field("page") int page, @Field("limit") int limit);

    /** 获取章节详情 */
    @POST("v/comic/chapter_detail")
    @FormUrlEncoded
    Observable<Bean<String>> getChapterDetail(@Field("work_id") String workId, @Field("chapter_id") String chapterId, @Field("hide") int hide);

    /** 广告解锁章节 */
    @POST("watch_ad_unlock_chapter")
    @FormUrlEncoded
    Observable<Bean<Integer>> watchAdUnlockChapter(@Field("chapter_id") String chapterId, @Field("type") int type);

    /** 购买章节 */
    @POST("comic/chapter_buy")
    @FormUrlEncoded
    Observable<Bean<Object>> buyChapter(@Field("work_id") String workId, @Field("chapter_id") String chapterId);

    /** 搜索推荐 */
    @POST("search_recommend")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> searchRecommend(@Field("plat") String plat);

    /** 下载接口 */
    @POST("my/download_handle")
    @FormUrlEncoded
    Observable<Bean<ComicDownloadBean>> getDownloadHandle(@Field("type") int type);
}
