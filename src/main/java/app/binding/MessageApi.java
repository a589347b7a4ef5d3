package app.binding;

import com.fendedex.comic.mvvm.model.bean.message.InteractMessage;
import com.fendedex.comic.mvvm.model.bean.message.MessageList;
import com.fendedex.comic.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息相关 API 接口
 */
public interface MessageApi {

    /**
     * 消息清除
     *
     * @param messageId messageId
     */
    @FormUrlEncoded
    @POST("message/clear")
    Observable<Bean<Object>> clearMessage(
            @Field("messageId") String messageId);

    /**
     * 获取互动消息列表
     *
     * @param page     页码
     * @param pageSize 每页条数
     */
    @FormUrlEncoded
    @POST("message/interact_list")
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(
            @Field("page") int page,
            @Field("limit") int pageSize);

    /**
     * 获取系统消息列表
     *
     * @param page     页码
     * @param pageSize 每页条数
     */
    @FormUrlEncoded
    @POST("message/system_list")
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(
            @Field("page") int page,
            @Field("limit") int pageSize);
}
