package app.contract;

import com.fendedex.comic.mvvm.model.bean.BindingInfo;
import com.fendedex.comic.mvvm.model.bean.SafeInfo;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface UserService {
    Observable<Bean<Object>> bindEmail(String str, String str2);

    Observable<Bean<Object>> bindPhone(String str, String str2);

    Observable<Bean<Object>> fetchAuthCode(String str);

    Observable<Bean<BindingInfo>> fetchBindingInfo();

    Observable<Bean<UserInfo>> fetchCurrentUser();

    Observable<Bean<Integer>> fetchCoinsOf(int i, String str);

    Observable<Bean<String>> fetchNickname(String str);

    Observable<Bean<SafeInfo>> fetchSafeInfo();

    Observable<Bean<UserInfo>> fetchUserById(String str);

    Observable<Bean<VipUseBean>> fetchVipUse();

    Observable<Bean<UserInfo>> loginUser(String str, String str2);

    Observable<Bean<Object>> logout();

    Observable<Bean<UserInfo>> refreshUser(String str, String str2);

    Observable<Bean<UserInfo>> register(String str, String str2);

    Observable<Bean<Object>> sendCode(String str);

    Observable<Bean<Object>> submitFeedback(String str, String str2, String str3);

    Observable<Bean<Object>> unbindPhone(String str);

    Observable<Bean<Object>> submitRefund(String str, String str2);

    Observable<Bean<Object>> updateBirthday(String str, int i, String str2);

    Observable<Bean<Object>> updatePassword(String str, String str2);

    Observable<Bean<Object>> updateProfile(String str, int i, String str2);

    Observable<Bean<Object>> verifyCode(String str);
}
