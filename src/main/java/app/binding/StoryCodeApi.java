package app.binding;

import com.fendedex.comic.mvvm.model.bean.JointMemberBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 兑换码相关 API 接口
 */
public interface StoryCodeApi {

    /**
     * 创建兑换码
     *
     * @param cartoonUserId     漫画用户ID
     * @param cartoonUserMobile 漫画用户手机号
     * @param codeType          代码类型
     */
    @FormUrlEncoded
    @POST("/story_conversion_code/create_code")
    Observable<Bean<JointMemberBean>> createConversionCode(
            @Field("cartoon_user_id") String cartoonUserId,
            @Field("cartoon_user_mobile") String cartoonUserMobile,
            @Field("code_type") String codeType);
}
