/*
 * RxJava calls for catalogue data: categories, banners, recommendations, rankings, leaderboards,
 * free books and category detail pages, each emitting a Bean.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Category;
import com.fendedex.comic.mvvm.model.bean.LeaderboardBean;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.fendedex.comic.mvvm.model.bean.Recommend;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

public interface HomeService {
    Observable<Bean<List<Category>>> fetchCategories();

    /**
     * Takes six ints, the same shape as ComicPageCallback.loadCategoryDetails, and emits one Page.
     */
    Observable<Bean<Page>> fetchCategoryDetail(int i, int i2, int i3, int i4, int i5, int i6);

    /**
     * size is a boxed Integer, so it accepts null where the int page cannot.
     */
    Observable<Bean<List<BannerInfo>>> fetchBannerList(int page, Integer size);

    Observable<Bean<List<BannerInfo>>> fetchRecommendList(String str, int i, int i2);

    Observable<Bean<List<BannerInfo>>> fetchRankingList(String str);

    Observable<Bean<Page>> fetchFreeBooks(int i, int i2);

    Observable<Bean<List<LeaderboardBean>>> fetchLeaderboards();

    /**
     * size is boxed like the one in fetchBannerList, so null is accepted here too.
     */
    Observable<Bean<List<Recommend>>> fetchRecommends(int page, Integer size);
}
