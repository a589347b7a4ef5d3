package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK's API object (com.tencent.mm.opensdk.openapi.IWXAPI). The app keeps
 * one (app/wxapi/SdkManager) and shares through one (app/share/BitmapTarget). There is no WeChat app
 * here: a WeChat sign-in would be cancelled by the user, a share (sendReq) is sent: it answers true.
 */
public interface IWXAPI {
    /** hands the request to WeChat; true when WeChat took it */
    boolean sendReq(BaseReq req);
}
