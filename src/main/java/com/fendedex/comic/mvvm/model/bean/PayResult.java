package com.fendedex.comic.mvvm.model.bean;

/**
 * 订单支付状态 (pay/orderStatus): status 1 为已支付, 0 为未支付
 */
public final class PayResult {
    private int status;

    /**
     * A missing status stays 0 and so reads as unpaid.
     */
    public final int getStatus() {
        return this.status;
    }
}
