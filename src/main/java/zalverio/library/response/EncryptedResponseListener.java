/*
 * Turns an encrypted HTTP response into plaintext for subclasses. It rejects null input, then on a
 * TaskRunner executor thread checks for an expiry code, reads the key from the x-adm-st header,
 * decrypts with AesCrypto and passes the plaintext and key to onDataDecrypted. Every failure goes
 * to onRequestFailed with its own code. Both callbacks therefore run on the executor thread, not
 * the caller's.
 */
package zalverio.library.response;

import zalverio.library.net.crypto.AesCrypto;
import zalverio.library.net.request.TaskRunner;

import com.ciba.http.listener.SimpleHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密响应监听器
 * 处理经过加密的HTTP响应
 */
public abstract class EncryptedResponseListener extends SimpleHttpListener {

    /**
     * 请求成功，处理加密响应
     */
    @Override
    public void onRequestSuccess(final String response, final Map<String, List<String>> headers) {
        // Both values are checked here, before queuing, because the runnable dereferences them
        // without further null checks.
        if (response == null || headers == null) {
            onRequestFailed(-10006, "上报接口数据为空");
            return;
        }

        handleResponse(response, headers);
    }

    /**
     * 通过TaskRunner的执行器异步处理加密响应
     * 
     * @param response 接口返回的数据
     * @param headers  响应头
     */
    private void handleResponse(final String response, final Map<String, List<String>> headers) {
        TaskRunner.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // 检查接口是否返回了过期错误码
                if (response.contains("code")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        // A body such as {"code":-1003} stops here. A missing code makes optInt
                        // return 0, which falls through to decryption.
                        if (code == -1003) {
                            // 请求过期，不需要继续处理数据
                            onRequestFailed(-1003, "请求过期");
                            return;
                        }
                    } catch (JSONException e) {
                        // 忽略解析错误，继续处理
                    }
                }

                // 从响应头中获取x-adm-st字段（解密密钥）
                List<String> xDate = headers.get("x-adm-st");
                if (xDate != null && !xDate.isEmpty()) {
                    String key = xDate.get(0);
                    if (key != null) {
                        String result = AesCrypto.decrypt(key, response);
                        // A null result from AesCrypto is treated as a decryption failure and
                        // reported as -10008.
                        if (result != null) {
                            onDataDecrypted(result, key);
                        } else {
                            onRequestFailed(-10008, "上报接口数据解密失败");
                        }
                    } else {
                        onRequestFailed(-10007, "上报接口KEY为空");
                    }
                } else {
                    onRequestFailed(-10007, "上报接口KEY为空");
                }
            }
        });
    }

    /**
     * 数据解密完成回调
     * 
     * @param decryptedData 解密后的数据
     * @param key           使用的密钥
     */
    public abstract void onDataDecrypted(String decryptedData, String key);
}
