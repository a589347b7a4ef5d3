/*
 * Search page requests: banners selected by a type string, and a paged keyword search.
 */
package app.contract;

/**
 * 搜索页的请求
 */
public interface HomePresenter {
    void loadBanners(String bannerType);

    void searchPages(String keyword, int pageNum, int pageSize);
}
