/*
 * A single paged request for the free list, taking a page number and page size.
 */
package app.contract;

/**
 * 免费列表页的请求
 */
public interface FreeListContract {
    void loadFreeList(int page, int pageSize);
}
