package app.binding;

import com.fendedex.comic.mvvm.model.bean.AD;
import com.fendedex.comic.mvvm.model.bean.PopContentBean;
import com.fendedex.comic.mvvm.model.bean.PopSwitchBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * 弹窗/广告相关 API 接口
 */
public interface PopupApi {

    /**
     * 获取弹窗内容
     */
    @POST("popup/get_content")
    Observable<Bean<PopContentBean>> getPopContent();

    /**
     * 获取广告列表
     */
    @FormUrlEncoded
    @POST("ad")
    Observable<Bean<List<AD>>> getAds(@Field("id") String id);

    /**
     * 获取弹窗开关状态
     */
    @POST("popup/index")
    Observable<Bean<PopSwitchBean>> getPopSwitch();
}
