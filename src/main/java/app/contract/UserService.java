/*
 * RxJava calls for the account: several login forms, passwords, mobile and third-party binding,
 * profile and avatar, privacy mode, token refresh, VIP use and refund, and cancellation. Each
 * returns an Observable that emits a Bean. VipViewModel calls fetchVipUse and submitRefund on its
 * model.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.BindingInfo;
import com.fendedex.comic.mvvm.model.bean.SafeInfo;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface UserService {
    Observable<Bean<Object>> changePassword(String str, String str2);

    Observable<Bean<Object>> bindThirdLogin(String str, String str2);

    Observable<Bean<Object>> unbindThirdLogin(String str);

    Observable<Bean<BindingInfo>> fetchBindingInfo();

    Observable<Bean<UserInfo>> fetchCurrentUser();

    /**
     * Emits an Integer bean, not an untyped one like the other setters here.
     */
    Observable<Bean<Integer>> setPrivacyMode(int i, String str);

    Observable<Bean<String>> refreshToken(String str);

    Observable<Bean<SafeInfo>> fetchSafeInfo();

    /**
     * All four login calls here emit a UserInfo bean.
     */
    Observable<Bean<UserInfo>> loginFast(String str);

    /**
     * VipTimeCallback sets this call's VipUseBean result on VipViewModel.vipUseTimeData.
     */
    Observable<Bean<VipUseBean>> fetchVipUse();

    Observable<Bean<UserInfo>> loginBySms(String str, String str2);

    Observable<Bean<Object>> verifyOldMobile();

    Observable<Bean<UserInfo>> loginSso(String str, String str2);

    Observable<Bean<UserInfo>> loginByPassword(String str, String str2);

    Observable<Bean<Object>> cancelAccount(String str);

    Observable<Bean<Object>> resetPassword(String str, String str2, String str3);

    Observable<Bean<Object>> setPassword(String str);

    /**
     * VipViewModel.refund passes contact first and then content; VipRefundCallback stores the
     * result.
     */
    Observable<Bean<Object>> submitRefund(String str, String str2);

    Observable<Bean<Object>> sendSmsCode(String str, int i, String str2);

    Observable<Bean<Object>> changeMobile(String str, String str2);

    Observable<Bean<Object>> updateProfile(String str, int i, String str2);

    Observable<Bean<Object>> uploadAvatar(String str);
}
