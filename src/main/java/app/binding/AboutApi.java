package app.binding;

import com.fendedex.comic.mvvm.model.bean.Config;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * 关于页面的 API 接口
 */
public interface AboutApi {

    /**
     * 获取配置信息
     */
    @POST("about/config_v3")
    Observable<Bean<Config>> getConfig();
}
