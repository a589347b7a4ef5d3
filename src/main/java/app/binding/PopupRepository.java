/*
 * Serves popup and ad data to PopupService callers. The constructor builds one PopupApi proxy from
 * BaseApplication.getRetrofit(), and each fetch method forwards to the matching endpoint and
 * returns its Observable unchanged.
 */
package app.binding;

import com.fendedex.comic.mvvm.model.bean.AD;
import com.fendedex.comic.mvvm.model.bean.PopContentBean;
import com.fendedex.comic.mvvm.model.bean.PopSwitchBean;
import com.shulin.tools.bean.Bean;

import app.adapter.BaseModel;
import app.contract.PopupService;
import app.startup.BaseApplication;

import io.reactivex.Observable;

import java.util.List;

/**
 * 弹窗/广告数据的数据仓库，封装对 PopupApi 的所有调用
 */
public final class PopupRepository extends BaseModel implements PopupService {

    public final PopupApi api;

    public PopupRepository() {
        this.api = BaseApplication.getRetrofit().create(PopupApi.class);
    }

    @Override
    public Observable<Bean<PopContentBean>> fetchPopContent() {
        return api.getPopContent();
    }

    /**
     * id is passed through as the ad form field without any checks.
     */
    @Override
    public Observable<Bean<List<AD>>> fetchAds(String id) {
        return api.getAds(id);
    }

    @Override
    public Observable<Bean<PopSwitchBean>> fetchPopSwitch() {
        return api.getPopSwitch();
    }
}
