package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Callback for two operations' results using Bean<Object>.
 */
public interface MultiResultCallback {
    /**
     * One error path serves both the profile edit and the avatar upload.
     */
    void onUserInfoEdited(Bean<Object> bean);

    void onAvatarUploaded(Bean<Object> bean);

    void onError(Throwable throwable);
}
