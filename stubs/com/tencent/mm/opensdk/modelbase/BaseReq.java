package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK's request (com.tencent.mm.opensdk.modelbase.BaseReq): a request
 * handed to WeChat by IWXAPI.sendReq, told apart by its transaction.
 */
public abstract class BaseReq {
    public String transaction;
}
