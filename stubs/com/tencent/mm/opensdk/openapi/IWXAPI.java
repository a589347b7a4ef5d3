package com.tencent.mm.opensdk.openapi;

/**
 * Stand-in for the WeChat open SDK's API object (com.tencent.mm.opensdk.openapi.IWXAPI). The app
 * only keeps one (app/wxapi/SdkManager); no member of it is called, and there is no WeChat app
 * here: a WeChat sign-in would be cancelled by the user.
 */
public interface IWXAPI {
}
