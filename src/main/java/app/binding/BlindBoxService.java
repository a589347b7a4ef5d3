/*
 * Maps the app.contract.BlindBoxService contract onto a Retrofit proxy of BlindBoxApi that the
 * constructor creates and stores in api. createBlindBox null-checks its three String arguments,
 * and fetchBlindBox maps to the proxy's findBlindBox. Both pass every argument on unchanged and in
 * order, and return the proxy's Observable as is.
 */
package app.binding;

import app.adapter.BaseModel;
import app.startup.BaseApplication;

import com.fendedex.comic.mvvm.model.bean.BlindBoxBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class BlindBoxService extends BaseModel implements app.contract.BlindBoxService {
    public final BlindBoxApi api;

    public BlindBoxService() {
        // Retrofit builds a proxy whose method calls become HTTP requests; the cast on the next
        // lines only narrows the Object result.
        Object create = BaseApplication.getRetrofit().create(BlindBoxApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…Url.BlindBox::class.java)");
        this.api = (BlindBoxApi) create;
    }

    @Override
    public Observable<Bean<Object>> createBlindBox(int i, String wechat, String city, String content, int i2) {
        Intrinsics.checkNotNullParameter(wechat, "wechat");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(content, "content");
        return this.api.createBlindBox(i, wechat, city, content, i2);
    }

    @Override
    public Observable<Bean<BlindBoxBean>> fetchBlindBox(int i) {
        return this.api.findBlindBox(i);
    }
}
