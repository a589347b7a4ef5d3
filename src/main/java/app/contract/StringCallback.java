package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Callback interface for String results.
 */
public interface StringCallback {
    void onStringSuccess(Bean<String> result);
    void onEmpty();
}
