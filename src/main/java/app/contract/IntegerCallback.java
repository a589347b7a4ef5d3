package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Callback interface for Integer results.
 */
public interface IntegerCallback {
    void onIntegerSuccess(Bean<Integer> result);
    void onError(Throwable error);
}
