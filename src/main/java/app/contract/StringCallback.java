package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Callback interface for String results.
 */
public interface StringCallback {
    /**
     * Payload is a raw String; the failure callback carries no Throwable.
     */
    void onVideosLoaded(Bean<String> result);
    void onVideosFailed();
}
