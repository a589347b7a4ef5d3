/*
 * Coupon callbacks: an error callback plus list and detail results, both wrapped as
 * Bean<CouponInfo>.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.CouponInfo;
import com.shulin.tools.bean.Bean;

/**
 * 优惠券
 */
public interface CouponView {
    void onError(Throwable th);

    void onCoupon(Bean<CouponInfo> bean);

    void onCouponDetail(Bean<CouponInfo> bean);
}
