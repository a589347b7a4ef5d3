/*
 * Delegates app.contract.PayService calls to a Retrofit proxy of PayApi built in the constructor.
 * Each call takes the proxy's name, for example fetchCheckoutDesk to getOrderDesk and
 * fetchPayResult to getOrderStatus, and returns the proxy's Observable unchanged.
 */
package app.binding;

import app.adapter.BaseModel;
import app.startup.BaseApplication;

import com.fendedex.comic.mvvm.model.bean.PayItem;
import com.fendedex.comic.mvvm.model.bean.PayResult;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PayService extends BaseModel implements app.contract.PayService {
    public final PayApi api;

    public PayService() {
        Object create = BaseApplication.getRetrofit().create(PayApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…).create(Pay::class.java)");
        api = (PayApi) create;
    }

    @Override
    public Observable<Bean<String>> fetchCheckoutDesk(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        return api.getOrderDesk(str);
    }

    @Override
    public Observable<Bean<PayResult>> fetchPayResult() {
        return api.getOrderStatus();
    }

    @Override
    public Observable<Bean<List<PayItem>>> fetchPayItems(int i) {
        return api.getPayList(i);
    }

    @Override
    public Observable<Bean<PayItem>> fetchDisplayPayItem() {
        return api.getDisplayList();
    }

    @Override
    public Observable<Bean<String>> createOrder(String str, int i, String str2) {
        Intrinsics.checkNotNullParameter(str2, "commodityId");
        return api.createOrder(str, i, str2);
    }
}
