/*
 * Free list callbacks: an error, or one loaded Page wrapped in Bean.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

/**
 * 免费列表页
 */
public interface FreeListView {
    void onError(Throwable th);

    void onPageLoaded(Bean<Page> bean);
}
