/*
 * Wraps at most one coupon. The coupon field is null when the user has none. Inside Coupon, amount
 * reads as 0 when absent, while remainTime is boxed and stays null.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 我的优惠券 (my/coupon, my/user_coupon)
 */
public final class CouponInfo {
    /** 用户的这张优惠券,没有时为空 */
    private Coupon coupon;

    public final Coupon getCoupon() {
        return this.coupon;
    }

    /**
     * 一张优惠券: 面额与剩余有效秒数
     */
    public static final class Coupon {
        private int amount;
        private Integer remainTime;

        public final int getAmount() {
            return this.amount;
        }

        public final Integer getRemainTime() {
            return this.remainTime;
        }
    }
}
