/*
 * Search page callbacks: errors, hot banners as a BannerInfo list, and search results as a single
 * Page, each wrapped in Bean.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 搜索页:热门轮播与搜索结果
 */
public interface SearchPageView {
    void onError(Throwable th);

    void showBanners(Bean<List<BannerInfo>> bean);

    void showSearchResult(Bean<Page> bean);
}
