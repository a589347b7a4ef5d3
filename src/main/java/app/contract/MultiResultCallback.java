package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Callback for two operations' results using Bean<Object>.
 */
public interface MultiResultCallback {
    void onSubmitSuccess(Bean<Object> bean);

    void onDeleteSuccess(Bean<Object> bean);

    void onError(Throwable throwable);
}
