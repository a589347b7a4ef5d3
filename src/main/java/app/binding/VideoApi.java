package app.binding;

import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 视频页 API 接口
 */
public interface VideoApi {

    /**
     * 获取视频列表: data 是编码后的视频 id 列表 (JSON 字符串)
     *
     * @param page  页码
     * @param limit 每页条数
     */
    @FormUrlEncoded
    @POST("video/list")
    Observable<Bean<String>> getVideoList(@Field("page") int page, @Field("limit") int limit);
}
