package app.contract;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

/**
 * Receives user info, or the failure that replaced it.
 */
public interface UserCallback {
    void onError(Throwable th);

    void onUser(Bean<UserInfo> bean);
}
