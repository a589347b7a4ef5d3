/*
 * onTouristLogin receives a wrapped UserInfo, the type AvatarService.touristLogin emits; onError
 * receives a Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

public interface ProfileCallback {
    void onError(Throwable th);

    void onTouristLogin(Bean<UserInfo> bean);
}
