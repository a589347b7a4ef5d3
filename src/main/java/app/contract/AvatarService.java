/*
 * Single RxJava call that takes one string and emits a wrapped UserInfo.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface AvatarService {
    Observable<Bean<UserInfo>> touristLogin(String str);
}
