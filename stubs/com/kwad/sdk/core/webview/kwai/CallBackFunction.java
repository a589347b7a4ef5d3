// Stand-in for the Kuaishou ad SDK: sends a JS-bridge call's result back to the web page.
package com.kwad.sdk.core.webview.kwai;

import com.kwad.sdk.core.response.kwai.JsonResponse;

public interface CallBackFunction {
    void onResult(JsonResponse response);
}
