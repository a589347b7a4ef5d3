package app.binding;

import com.fendedex.comic.mvvm.model.bean.PayItem;
import com.fendedex.comic.mvvm.model.bean.PayResult;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * 支付相关API接口
 */
public interface PayApi {

    /** @return 收银台 */
    @FormUrlEncoded
    @POST("order/desk")
    Observable<Bean<String>> getOrderDesk(@Field("str") String str);

    /** @return 订单支付状态 */
    @POST("pay/orderStatus")
    Observable<Bean<PayResult>> getOrderStatus();

    /** @return 支付列表 */
    @FormUrlEncoded
    @POST("pay/list")
    Observable<Bean<List<PayItem>>> getPayList(@Field("type") int type);

    /** @return 显示支付列表 */
    @POST("display/list")
    Observable<Bean<PayItem>> getDisplayList();

    /**
     * 创建支付订单
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<Bean<String>> createOrder(@Field("comic_id") String comicId, @Field("pay_type") int payType, @Field("id") String orderId);

}
