/*
 * Home column requests for banners and recommendations, both paged; size is a boxed Integer that
 * may be null.
 */
package app.contract;

/**
 * 首页栏目的请求
 */
public interface HomeContract {
    void loadBanner(int page, Integer size);

    void loadRecommend(int page, Integer size);
}
