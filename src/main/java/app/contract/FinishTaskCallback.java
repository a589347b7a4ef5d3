package app.contract;

import com.fendedex.comic.mvvm.model.bean.FinishTaskBean;
import com.shulin.tools.bean.Bean;

/**
 * Callback to handle task completion results.
 */
public interface FinishTaskCallback {
    /**
     * Receives the whole Bean wrapper rather than the unwrapped FinishTaskBean.
     */
    void onTaskFinished(Bean<FinishTaskBean> bean);

    void onError(Throwable throwable);
}
