/*
 * A single paged request for a recommend list, selected by a string id.
 */
package app.contract;

/**
 * 推荐列表页的请求
 */
public interface RecommendContract {
    void loadRecommendList(String id, int page, int pageSize);
}
