/*
 * onClear takes nothing; loadCategoryDetails has the same six-int shape as
 * HomeService.fetchCategoryDetail.
 */
package app.contract;

public interface ComicPageCallback {
    void onClear();

    void loadCategoryDetails(int i, int i2, int i3, int i4, int i5, int i6);
}
