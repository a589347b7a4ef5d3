// Stand-in for the Kuaishou ad SDK: a handler of one JS-bridge call of the SDK's ad web pages.
package com.kwad.sdk.core.webview.kwai;

public interface BridgeHandler {
    /** 对应 JS 调用的方法名 */
    String getKey();

    /** JS 调用该方法时传入页面地址与回传结果用的回调 */
    void init(String pageUrl, CallBackFunction callBack);

    void onDestroy();
}
