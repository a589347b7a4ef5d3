package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Generic callback for Bean<Object> results.
 */
public interface ObjectCallback {
    /**
     * Same shape as BeanCallback and VipCallback, with an untyped Object payload.
     */
    void onSuccess(Bean<Object> result);
    void onError(Throwable error);
}
