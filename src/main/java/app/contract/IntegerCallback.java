package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Callback interface for Integer results.
 */
public interface IntegerCallback {
    /**
     * Integer payload matches the Bean<Integer> returned by setPrivacyMode.
     */
    void onPrivacyModeChanged(Bean<Integer> result);
    void onError(Throwable error);
}
