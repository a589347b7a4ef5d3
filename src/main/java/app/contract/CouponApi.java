/*
 * RxJava coupon source. Each call returns an Observable of a Bean-wrapped CouponInfo for the given
 * type.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.CouponInfo;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * 优惠券数据源
 */
public interface CouponApi {
    Observable<Bean<CouponInfo>> fetchCoupon(int type);

    Observable<Bean<CouponInfo>> fetchCouponDetail(int type);
}
