// Stand-in for the com.ciba.http library: a listener that needs only the answer's text (headers dropped); does nothing by default.
package com.ciba.http.listener;

import java.util.List;
import java.util.Map;

public class SimpleHttpListener implements HttpListener {
    @Override
    public void onRequestSuccess(String data, Map<String, List<String>> headers) {
        onRequestSuccess(data);
    }

    public void onRequestSuccess(String data) {
    }

    @Override
    public void onRequestFailed(int code, String msg) {
    }
}
