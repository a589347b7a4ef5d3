/*
 * Thin repository that creates its MyApi Retrofit service once per instance. It forwards each
 * CouponApi call to that service and returns the Observable without subscribing to it.
 */
package app.binding;

import com.fendedex.comic.mvvm.model.bean.CouponInfo;
import com.shulin.tools.bean.Bean;

import app.adapter.BaseModel;
import app.contract.CouponApi;
import app.startup.BaseApplication;

import io.reactivex.Observable;

/**
 * 优惠券的数据仓库: 我的优惠券 (my/coupon) 与用户优惠券 (my/user_coupon)
 */
public final class CouponViewState extends BaseModel implements CouponApi {

    public final MyApi api;

    public CouponViewState() {
        this.api = BaseApplication.getRetrofit().create(MyApi.class);
    }

    @Override
    public Observable<Bean<CouponInfo>> fetchCoupon(int type) {
        return api.getCoupons(type);
    }

    @Override
    public Observable<Bean<CouponInfo>> fetchCouponDetail(int type) {
        // fetchCouponDetail is served by getUserCoupons, with the same type argument passed
        // through.
        return api.getUserCoupons(type);
    }
}
