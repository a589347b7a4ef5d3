// Stand-in for the admobile SDK (its interface is not in the tree): the HTTP transport the SDK asks its ads and sends its
// reports through; HttpClientManager.AsyncHttpAdapter (in the tree) implements it over com.ciba.http.
package zalverio.library.ad;

import com.ciba.http.listener.HttpListener;

import java.util.Map;

public interface IAdHttp {
    void get(String url, Map<String, String> params, HttpListener listener);

    /** 请求广告:参数加签并加密后以 GET 发出 */
    void getAd(String url, Map<String, String> params, HttpListener listener);

    /** 上报(曝光、点击、下载等)地址 */
    void report(String url, Map<String, String> params, HttpListener listener);

    void normalGet(String url, Map<String, String> params, HttpListener listener);

    void post(String url, Map<String, String> params, HttpListener listener);

    void cancelAll();

    void cancel(HttpListener listener);
}
