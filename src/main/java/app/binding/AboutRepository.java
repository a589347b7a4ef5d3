/*
 * Supplies configuration to ConfigService callers: the constructor builds one AboutApi proxy from
 * BaseApplication.getRetrofit(), and fetchConfig forwards to it and returns the Observable
 * unchanged, with no caching or mapping.
 */
package app.binding;

import com.fendedex.comic.mvvm.model.bean.Config;
import com.shulin.tools.bean.Bean;

import app.adapter.BaseModel;
import app.contract.ConfigService;
import app.startup.BaseApplication;

import io.reactivex.Observable;

/**
 * 关于页面的数据仓库
 */
public final class AboutRepository extends BaseModel implements ConfigService {

    public final AboutApi api;

    public AboutRepository() {
        this.api = BaseApplication.getRetrofit().create(AboutApi.class);
    }

    @Override
    public Observable<Bean<Config>> fetchConfig() {
        return api.getConfig();
    }
}
