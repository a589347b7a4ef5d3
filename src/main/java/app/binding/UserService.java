/*
 * Exposes only tourist login from UserApi, through a Retrofit proxy built in the constructor, to
 * satisfy the AvatarService contract.
 */
package app.binding;

import app.adapter.BaseModel;
import app.contract.AvatarService;
import app.startup.BaseApplication;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class UserService extends BaseModel implements AvatarService {
    public final UserApi api;

    public UserService() {
        Object create = BaseApplication.getRetrofit().create(UserApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…(ApiUrl.User::class.java)");
        this.api = (UserApi) create;
    }

    @Override
    public Observable<Bean<UserInfo>> touristLogin(String str) {
        // A null argument throws before any request is built; otherwise the value is sent as the
        // ssid form field.
        Intrinsics.checkNotNullParameter(str, "ssis");
        return this.api.touristLogin(str);
    }
}
