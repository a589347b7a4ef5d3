package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * The result arrives as an untyped Bean; failures go to onError.
 */
public interface UserOpCallback {
    void onError(Throwable th);

    void onResult(Bean<Object> bean);
}
