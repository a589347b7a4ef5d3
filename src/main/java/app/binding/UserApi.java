/*
 * Declares the Retrofit endpoints for the user account. They cover password, SMS, single sign-on,
 * tourist and token logins, password and mobile changes, third-party binding, profile edits,
 * privacy mode, refunds and membership usage. Every endpoint is a POST whose reply arrives as an
 * Observable of the shared Bean wrapper. Methods with fields carry @FormUrlEncoded and send each
 * @Field as a named form parameter. Parameterless methods leave that annotation off, because
 * Retrofit refuses a form-encoded method without a field.
 */
package app.binding;

import com.fendedex.comic.mvvm.model.bean.BindingInfo;
import com.fendedex.comic.mvvm.model.bean.SafeInfo;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * 安全中心
     */
    @POST("my/safe")
    Observable<Bean<SafeInfo>> getSafeInfo();

    /**
     * 短信登录
     */
    @POST("login_sms")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginBySms(@Field("mobile") String mobile,
                                          @Field("verify") String verify);

    /**
     * 操作换绑手机接口
     */
    @POST("my/replay_mobile")
    @FormUrlEncoded
    Observable<Bean<Object>> changeMobile(@Field("mobile") String mobile,
                                          @Field("verify") String verify);

    /**
     * 操作绑定第三方登录
     */
    @POST("my/bind_third_login")
    @FormUrlEncoded
    Observable<Bean<Object>> bindThirdLogin(@Field("weixin_id") String weixinId,
                                            @Field("qq_id") String qqId);

    /**
     * 设置密码
     */
    @POST("my/set_password")
    @FormUrlEncoded
    Observable<Bean<Object>> setPassword(@Field("password") String password);

    /**
     * 退出登录
     */
    @POST("my/logout")
    @FormUrlEncoded
    Observable<Bean<Object>> logout(@Field("reason") String reason);

    /**
     * 修改用户头像
     */
    @POST("my/upload_headpic")
    @FormUrlEncoded
    Observable<Bean<Object>> uploadHeadPic(@Field("url") String url);

    /**
     * 修改密码
     */
    @POST("my/edit_password")
    @FormUrlEncoded
    Observable<Bean<Object>> editPassword(@Field("password") String password,
                                          @Field("verify") String verify);

    /**
     * sso登录
     */
    @POST("login_sso")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginSso(@Field("weixin_id") String weixinId,
                                        @Field("qq_id") String qqId);

    /**
     * 换绑手机号，验证原图绑定手机号
     */
    @POST("my/binding_mobile_replay")
    Observable<Bean<Object>> replayBindingMobile();


    /**
     * Posts the token in the token field and gets a String back as the Bean payload.
     */
    @POST("refresh_token")
    @FormUrlEncoded
    Observable<Bean<String>> refreshToken(@Field("token") String token);

    /**
     * 游客登录
     */
    @POST("touris/login")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> touristLogin(@Field("ssid") String ssid);

    /**
     * 获取推荐的邀请信息
     */
    @POST("my/ref_user")
    Observable<Bean<UserInfo>> getRefUser();


    /**
     * Like refreshToken, this sends a single token field, but the reply carries a full UserInfo.
     */
    @POST("login_fast")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginFast(@Field("token") String token);

    /**
     * status is an int sent as decimal text alongside password, and the reply carries an Integer.
     */
    @POST("my/privacy_mode_set")
    @FormUrlEncoded
    Observable<Bean<Integer>> setPrivacyMode(@Field("status") int status,
                                             @Field("password") String password);

    @POST("member/refund")
    @FormUrlEncoded
    Observable<Bean<Object>> submitRefund(@Field("contact") String contact,
                                          @Field("content") String content);

    /**
     * sex is an int form field, while nickname and sign are Strings; Retrofit leaves a null field
     * value out of the body.
     */
    @POST("my/edit_info")
    @FormUrlEncoded
    Observable<Bean<Object>> editInfo(@Field("nickname") String nickname,
                                      @Field("sex") int sex,
                                      @Field("sign") String sign);

    /**
     * mobile, the int type and sign travel together in one form body.
     */
    @POST("sms_code")
    @FormUrlEncoded
    Observable<Bean<Object>> sendSmsCode(@Field("mobile") String mobile,
                                         @Field("type") int type,
                                         @Field("sign") String sign);

    /**
     * Sends mobile and password as form fields and returns UserInfo, as the other login endpoints
     * do.
     */
    @POST("login")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> login(@Field("mobile") String mobile,
                                     @Field("password") String password);

    /**
     * 查询换绑手机历史记录
     */
    @POST("my/binding_mobile_info")
    Observable<Bean<BindingInfo>> getBindingMobileInfo();


    @POST("my/unbind")
    @FormUrlEncoded
    Observable<Bean<Object>> unbind(@Field("type") String type);

    @POST("member/used")
    Observable<Bean<VipUseBean>> getVipUsed();

    /**
     * mobile, password and verify are sent together in one form body.
     */
    @POST("forget_password")
    @FormUrlEncoded
    Observable<Bean<Object>> forgetPassword(@Field("mobile") String mobile,
                                            @Field("password") String password,
                                            @Field("verify") String verify);
}
