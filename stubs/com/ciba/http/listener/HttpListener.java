// Stand-in for the com.ciba.http library (the HTTP client the admobile SDK sends through): the answer to one request.
package com.ciba.http.listener;

import java.util.List;
import java.util.Map;

public interface HttpListener {
    /** 请求成功:返回的内容与响应头 */
    void onRequestSuccess(String data, Map<String, List<String>> headers);

    void onRequestFailed(int code, String msg);
}
