/*
 * Implements UserService by forwarding each account operation to a UserApi proxy created once from
 * BaseApplication.getRetrofit(). These operations cover logins, SMS codes, passwords, mobile and
 * third-party binding, profile edits, privacy mode, refunds and account cancellation. No method
 * adds logic: arguments keep their order and the Observable is returned unsubscribed, so
 * threading, error handling and storing any returned user or token fall to the caller. Several
 * service names differ from the UserApi methods they map to, so trace calls by the right-hand
 * name.
 */
package app.binding;

import com.fendedex.comic.mvvm.model.bean.BindingInfo;
import com.fendedex.comic.mvvm.model.bean.SafeInfo;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

import app.adapter.BaseModel;
import app.contract.UserService;
import app.startup.BaseApplication;

import io.reactivex.Observable;

/**
 * 用户相关数据操作实现类
 */
public final class UserRepository extends BaseModel implements UserService {


    /**
     * It is public, so other code can call UserApi directly without going through this class; it
     * is assigned only in the constructor.
     */
    public final UserApi api;

    public UserRepository() {
        this.api = BaseApplication.getRetrofit().create(UserApi.class);
    }

    @Override
    public Observable<Bean<SafeInfo>> fetchSafeInfo() {
        return api.getSafeInfo();
    }

    @Override
    public Observable<Bean<UserInfo>> loginBySms(String mobile, String verify) {
        return api.loginBySms(mobile, verify);
    }

    @Override
    public Observable<Bean<Object>> changeMobile(String mobile, String verify) {
        return api.changeMobile(mobile, verify);
    }

    @Override
    public Observable<Bean<Object>> bindThirdLogin(String account, String code) {
        return api.bindThirdLogin(account, code);
    }

    @Override
    public Observable<Bean<Object>> setPassword(String password) {
        return api.setPassword(password);
    }

    /**
     * cancelAccount forwards to UserApi.logout, passing the reason unchanged. That method is
     * separate from the parameterless logout in MyApi.
     */
    @Override
    public Observable<Bean<Object>> cancelAccount(String reason) {
        return api.logout(reason);
    }

    @Override
    public Observable<Bean<Object>> uploadAvatar(String url) {
        return api.uploadHeadPic(url);
    }

    @Override
    public Observable<Bean<Object>> changePassword(String password, String verify) {
        return api.editPassword(password, verify);
    }

    @Override
    public Observable<Bean<UserInfo>> loginSso(String account, String token) {
        return api.loginSso(account, token);
    }

    /**
     * Takes no arguments and forwards to replayBindingMobile.
     */
    @Override
    public Observable<Bean<Object>> verifyOldMobile() {
        return api.replayBindingMobile();
    }

    @Override
    public Observable<Bean<String>> refreshToken(String token) {
        return api.refreshToken(token);
    }

    @Override
    public Observable<Bean<UserInfo>> fetchCurrentUser() {
        return api.getRefUser();
    }

    @Override
    public Observable<Bean<UserInfo>> loginFast(String token) {
        return api.loginFast(token);
    }

    /**
     * The int and the password are forwarded in the same order, and the Integer result comes back
     * unread.
     */
    @Override
    public Observable<Bean<Integer>> setPrivacyMode(int i, String password) {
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
    public Observable<Bean<Object>> sendSmsCode(String mobile, int i, String sign) {
        return api.sendSmsCode(mobile, i, sign);
    }

    @Override
    public Observable<Bean<UserInfo>> loginByPassword(String mobile, String password) {
        return api.login(mobile, password);
    }

    @Override
    public Observable<Bean<BindingInfo>> fetchBindingInfo() {
        return api.getBindingMobileInfo();
    }

    @Override
    public Observable<Bean<Object>> unbindThirdLogin(String type) {
        return api.unbind(type);
    }

    @Override
    public Observable<Bean<VipUseBean>> fetchVipUse() {
        return api.getVipUsed();
    }

    /**
     * The argument order mobile, password, verify is kept when calling forgetPassword.
     */
    @Override
    public Observable<Bean<Object>> resetPassword(String mobile, String password, String verify) {
        return api.forgetPassword(mobile, password, verify);
    }
}
