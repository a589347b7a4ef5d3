package app.binding;

import com.fendedex.comic.mvvm.model.bean.BindingInfo;
import com.fendedex.comic.mvvm.model.bean.SafeInfo;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

import app.adapter.ViewBinder;
import app.contract.UserService;
import app.startup.BaseApplication;

import io.reactivex.Observable;

/**
 * 用户相关数据操作实现类
 */
public final class UserRepository extends ViewBinder implements UserService {


    public final UserApi api;

    public UserRepository() {
        this.api = BaseApplication.getRetrofit().create(UserApi.class);
    }

    @Override
    public Observable<Bean<SafeInfo>> fetchSafeInfo() {
        return api.getSafeInfo();
    }

    @Override
    public Observable<Bean<UserInfo>> loginUser(String mobile, String verify) {
        return api.loginBySms(mobile, verify);
    }

    @Override
    public Observable<Bean<Object>> updatePassword(String mobile, String verify) {
        return api.changeMobile(mobile, verify);
    }

    @Override
    public Observable<Bean<Object>> bindPhone(String account, String code) {
        return api.bindThirdLogin(account, code);
    }

    @Override
    public Observable<Bean<Object>> unbindPhone(String password) {
        return api.setPassword(password);
    }

    @Override
    public Observable<Bean<Object>> sendCode(String reason) {
        return api.logout(reason);
    }

    @Override
    public Observable<Bean<Object>> verifyCode(String url) {
        return api.uploadHeadPic(url);
    }

    @Override
    public Observable<Bean<Object>> bindEmail(String password, String verify) {
        return api.editPassword(password, verify);
    }

    @Override
    public Observable<Bean<UserInfo>> refreshUser(String account, String token) {
        return api.loginSso(account, token);
    }

    @Override
    public Observable<Bean<Object>> logout() {
        return api.replayBindingMobile();
    }

    @Override
    public Observable<Bean<String>> fetchNickname(String token) {
        return api.refreshToken(token);
    }

    @Override
    public Observable<Bean<UserInfo>> fetchCurrentUser() {
        return api.getRefUser();
    }

    @Override
    public Observable<Bean<UserInfo>> fetchUserById(String token) {
        return api.loginFast(token);
    }

    @Override
    public Observable<Bean<Integer>> fetchCoinsOf(int i, String password) {
        return api.setPrivacyMode(i, password);
    }

    @Override
    public Observable<Bean<Object>> submitRefund(String contact, String content) {
        return api.submitRefund(contact, content);
    }

    @Override
    public Observable<Bean<Object>> updateProfile(String nickname, int i, String sign) {
        return api.editInfo(nickname, i, sign);
    }

    @Override
    public Observable<Bean<Object>> updateBirthday(String mobile, int i, String sign) {
        return api.sendSmsCode(mobile, i, sign);
    }

    @Override
    public Observable<Bean<UserInfo>> register(String mobile, String password) {
        return api.login(mobile, password);
    }

    @Override
    public Observable<Bean<BindingInfo>> fetchBindingInfo() {
        return api.getBindingMobileInfo();
    }

    @Override
    public Observable<Bean<Object>> fetchAuthCode(String type) {
        return api.unbind(type);
    }

    @Override
    public Observable<Bean<VipUseBean>> fetchVipUse() {
        return api.getVipUsed();
    }

    @Override
    public Observable<Bean<Object>> submitFeedback(String mobile, String password, String verify) {
        return api.forgetPassword(mobile, password, verify);
    }
}
