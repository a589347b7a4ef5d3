package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Callback interface for Bean<Object> results.
 */
public interface BeanCallback {
    /**
     * Payload is untyped Object; failures arrive separately through onError.
     */
    void onSuccess(Bean<Object> result);
    void onError(Throwable error);
}
