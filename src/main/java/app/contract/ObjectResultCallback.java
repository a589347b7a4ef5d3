/*
 * Delivers a Bean<Object> success through onObjectSuccess and any failure through onError.
 */
package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Object result callback.
 */
public interface ObjectResultCallback {
    void onObjectSuccess(Bean<Object> bean);
    void onError(Throwable error);
}
