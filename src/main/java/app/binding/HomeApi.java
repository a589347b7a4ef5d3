/*
 * Declares the Retrofit endpoints behind the home screen: banners, recommendations, categories and
 * their details, rankings, recommend lists and free books. Each one is a POST and returns an
 * RxJava Observable of a Bean wrapper. Methods marked @FormUrlEncoded send their parameters as
 * named form fields, and the others send no body fields. Paged calls pass page and limit through
 * unchanged.
 */
package app.binding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Category;
import com.fendedex.comic.mvvm.model.bean.LeaderboardBean;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.fendedex.comic.mvvm.model.bean.Recommend;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * 首页相关 API 接口
 */
public interface HomeApi {

    /**
     * abChange is a boxed Integer, so a caller may pass null. Retrofit then leaves that field out
     * of the form, while plat is always sent.
     */
    @FormUrlEncoded
    @POST("home/banner")
    Observable<Bean<List<BannerInfo>>> getBanners(
            @Field("plat") int plat,
            @Field("abChange") Integer abChange);

    @FormUrlEncoded
    @POST("home/recommend")
    Observable<Bean<List<Recommend>>> getRecommends(
            @Field("plat") int plat,
            @Field("abChange") Integer abChange);

    @POST("comic/category")
    Observable<Bean<List<Category>>> getCategories();

    @FormUrlEncoded
    @POST("comic/category_detail")
    Observable<Bean<Page>> getCategoryDetail(
            @Field("id") int id,
            @Field("free") int free,
            @Field("status") int status,
            @Field("hot") int hot,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * typeId is sent as a string field, unlike the int id of getCategoryDetail. Its values can
     * come from getRankingTypes.
     */
    @POST("home/ranking_list")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getRankingList(@Field("typeId") String typeId);

    @POST("home/ranking_type")
    Observable<Bean<List<LeaderboardBean>>> getRankingTypes();

    @POST("home/recommend_list")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getRecommendList(
            @Field("id") String id,
            @Field("page") int page,
            @Field("limit") int limit);

    @POST("free/book")
    @FormUrlEncoded
    Observable<Bean<Page>> getFreeBooks(
            @Field("page") int page,
            @Field("limit") int limit);
}
