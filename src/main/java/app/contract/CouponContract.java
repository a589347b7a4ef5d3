/*
 * Two coupon requests, a list and a detail, each taking only an int type.
 */
package app.contract;

/**
 * 优惠券的请求
 */
public interface CouponContract {
    void fetchCoupon(int type);

    void fetchCouponDetail(int type);
}
