package app.contract;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

/**
 * Token refresh delivers a string; user info delivers a UserInfo bean.
 */
public interface UserInfoUpdateCallback {
    void onError(Throwable th);

    void onTokenRefreshed(Bean<String> bean);

    void onUserInfo(Bean<UserInfo> bean);
}
