/*
 * Delegates each app.contract.HomeService method to a Retrofit proxy of HomeApi built once in the
 * constructor. Every fetch method calls a get method of the proxy, sometimes under a different
 * name, such as fetchLeaderboards to getRankingTypes. No method transforms data or keeps any state
 * besides the api field; each returns the proxy's Observable, which does nothing until subscribed.
 */
package app.binding;

import app.adapter.BaseModel;
import app.startup.BaseApplication;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Category;
import com.fendedex.comic.mvvm.model.bean.LeaderboardBean;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.fendedex.comic.mvvm.model.bean.Recommend;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeService extends BaseModel implements app.contract.HomeService {
    public final HomeApi api;

    public HomeService() {
        Object create = BaseApplication.getRetrofit().create(HomeApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…(ApiUrl.Home::class.java)");
        api = (HomeApi) create;
    }

    @Override
    public Observable<Bean<Page>> fetchFreeBooks(int currentPage, int pageSize) {
        return api.getFreeBooks(currentPage, pageSize);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> fetchRecommendList(String sectionId, int sectionType, int pageType) {
        // Only the String argument is checked; sectionType and pageType are forwarded as given.
        Intrinsics.checkNotNullParameter(sectionId, "id");
        return api.getRecommendList(sectionId, sectionType, pageType);
    }

    @Override
    public Observable<Bean<List<LeaderboardBean>>> fetchLeaderboards() {
        return api.getRankingTypes();
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> fetchRankingList(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "id");
        return api.getRankingList(categoryId);
    }

    @Override
    public Observable<Bean<Page>> fetchCategoryDetail(int categoryId, int classId, int pageType, int orderType, int currentPage, int pageSize) {
        return api.getCategoryDetail(categoryId, classId, pageType, orderType, currentPage, pageSize);
    }

    @Override
    public Observable<Bean<List<Category>>> fetchCategories() {
        return api.getCategories();
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> fetchBannerList(int sectionType, Integer categoryId) {
        return api.getBanners(sectionType, categoryId);
    }

    @Override
    public Observable<Bean<List<Recommend>>> fetchRecommends(int sectionType, Integer categoryId) {
        return api.getRecommends(sectionType, categoryId);
    }
}
