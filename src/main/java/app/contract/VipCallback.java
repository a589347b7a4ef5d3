package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Callback with basic result.
 */
public interface VipCallback {
    /**
     * Same shape as ObjectCallback; only the interface type tells them apart.
     */
    void onSuccess(Bean<Object> result);
    void onError(Throwable error);
}
