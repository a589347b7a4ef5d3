/*
 * Declares the Retrofit POST endpoints for the user's own area: the auto-buy setting, coupons,
 * sign-in, the profile home, feedback, tasks, gold rewards and logout. Each returns an RxJava
 * Observable of a Bean. Form-encoded methods send their parameters as named form fields, and the
 * unannotated ones carry none. No request is made until a caller subscribes to the returned
 * Observable.
 */
package app.binding;

import com.fendedex.comic.mvvm.model.bean.CouponInfo;
import com.fendedex.comic.mvvm.model.bean.FinishTaskBean;
import com.fendedex.comic.mvvm.model.bean.SignIn;
import com.fendedex.comic.mvvm.model.bean.Task;
import com.fendedex.comic.mvvm.model.bean.message.MyInfo;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 我的页面相关 API 接口
 */
public interface MyApi {

    /**
     * 设置自动购买
     */
    @FormUrlEncoded
    @POST("my/auto_buy")
    Observable<Bean<Object>> setAutoBuy(
            @Field("autoBuy") String autoBuy);

    /**
     * 获取我的优惠券
     *
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("my/coupon")
    Observable<Bean<CouponInfo>> getCoupons(
            @Field("type") int type);

    /**
     * 获取用户优惠券
     *
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("my/user_coupon")
    Observable<Bean<CouponInfo>> getUserCoupons(
            @Field("type") int type);


    /**
     * 签到
     *
     * @param welfare 福利参数
     * @return 签到结果
     */
    @FormUrlEncoded
    @POST("my/sign")
    Observable<Bean<SignIn>> signIn(
            @Field("welfare") String welfare);

    @POST("my/home")
    Observable<Bean<MyInfo>> getMyInfo();

    /**
     * Returns the same SignIn type as signIn, so one piece of code can read both results.
     */
    @POST("my/sign_detail")
    Observable<Bean<SignIn>> getSignDetail();

    /**
     * Feedback is posted to the about/feedback path, with content and email sent as separate form
     * fields.
     */
    @FormUrlEncoded
    @POST("about/feedback")
    Observable<Bean<Object>> submitFeedback(

            @Field("content") String content,

            @Field("email") String email);

    @POST("task/list")
    Observable<Bean<Task>> getTaskList();

    /**
     * 完成任务
     *
     * @param taskId 任务ID
     * @return 任务完成结果
     */
    @FormUrlEncoded
    @POST("task/finishTask")
    Observable<Bean<FinishTaskBean>> finishTask(
            @Field("taskId") String taskId);

    /**
     * Takes the same taskId as finishTask, plus a welfare value like the one signIn sends, and
     * yields an Integer in place of a FinishTaskBean.
     */
    @FormUrlEncoded
    @POST("task/addGold")
    Observable<Bean<Integer>> addGold(
            @Field("taskId") String taskId,
            @Field("welfare") String welfare);


    /**
     * Sends no fields and is a separate method from UserApi.logout(reason), which
     * UserRepository.cancelAccount uses.
     */
    @POST("logout")
    Observable<Bean<Object>> logout();
}
