/*
 * Callbacks a category presenter uses to return results; CategoryFragment implements all three,
 * including the error path.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.Category;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 分类页:分类列表与分类筛选结果
 */
public interface CategoryView {
    void onError(Throwable th);

    void onCategories(Bean<List<Category>> bean);

    void onCategoryDetails(Bean<Page> bean);
}
