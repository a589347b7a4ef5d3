package app.binding;

import com.fendedex.comic.mvvm.model.bean.BlindBoxBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 盲盒相关 API 接口
 */
public interface BlindBoxApi {

    /**
     * 创建盲盒
     * age     年龄
     * wxid    微信号
     * city    城市
     * content 留言
     * sex     性别
     */
    @FormUrlEncoded
    @POST("blind_box/create")
    Observable<Bean<Object>> createBlindBox(
            @Field("age") int age,
            @Field("wxid") String wxid,
            @Field("city") String city,
            @Field("content") String content,
            @Field("sex") int sex);

    /**
     * 获取盲盒
     * sex 性别
     */
    @FormUrlEncoded
    @POST("blind_box/find")
    Observable<Bean<BlindBoxBean>> findBlindBox(@Field("sex") int sex);
}
