package com.fendedex.comic.mvvm.model.bean;

/**
 * 订单支付状态 (pay/orderStatus)
 */
public final class PayResult {
}
