// Stand-in for the admobile SDK's configuration and entry point (not in the tree). init (the ADSuyi admobile adapter's loaders
// call it with the app's admobile ids from the ADSuyi config) keeps the context and the ids (RequestParamsBuilder) and reports the
// device to the ad server (ServerUrls.initUrl); the answer, encrypted (EncryptedResponseListener), gives the machine id, the
// device id and which ad server to ask (turn). Pictures are drawn blank (grey): no network.
package zalverio.library.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.json.JSONException;
import org.json.JSONObject;

import zalverio.library.ad.IAdmobileImageLoader;
import zalverio.library.http.HttpClientManager;
import zalverio.library.info.DeviceIdHolder;
import zalverio.library.info.RequestParamsBuilder;
import zalverio.library.info.SessionState;
import zalverio.library.response.EncryptedResponseListener;
import zalverio.library.server.ServerUrls;
import zalverio.library.utils.LogUtil;

public final class AdmAdConfig {
    private static final AdmAdConfig INSTANCE = new AdmAdConfig();

    private final IAdmobileImageLoader imageLoader =
            (context, url, imageView) -> imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    private volatile Context context;
    /** 1:向 ax 广告服务器取广告(GET,参数加密);其余:向 api 广告服务器(POST) */
    private volatile int turn;

    private AdmAdConfig() {
    }

    public static AdmAdConfig getInstance() {
        return INSTANCE;
    }

    /** 同一个应用只初始化一次 */
    public synchronized void init(Context context, String appId, String appSecret) {
        Context appContext = context.getApplicationContext();
        if (appContext == this.context) {
            return;
        }
        this.context = appContext;
        RequestParamsBuilder.getInstance().setAppId(appId);
        RequestParamsBuilder.getInstance().setAppSecret(appSecret);
        SessionState.getInstance().init(appContext, null);
        HttpClientManager.getInstance().createDefaultHttp().post(ServerUrls.initUrl,
                RequestParamsBuilder.getInstance().getDeviceParams(), new EncryptedResponseListener() {
                    @Override
                    public void onDataDecrypted(String decryptedData, String key) {
                        try {
                            JSONObject answer = new JSONObject(decryptedData);
                            SessionState.getInstance().setMachineId(answer.optString("machine"));
                            DeviceIdHolder.getInstance().setDeviceId(answer.optString("deviceId"));
                            turn = answer.optInt("turn");
                        } catch (JSONException e) {
                            LogUtil.log("初始化上报的回答无法解析: " + e);
                        }
                    }

                    @Override
                    public void onRequestFailed(int code, String msg) {
                        LogUtil.log("初始化上报失败: " + code + " " + msg);
                    }
                });
    }

    public boolean isInit() {
        return context != null;
    }

    public Context getContext() {
        return context;
    }

    public int getTurn() {
        return turn;
    }

    /** 媒体没有给出 OAID、VAID(这里没有取它们的服务) */
    public String getOaid() {
        return "";
    }

    public String getVaid() {
        return "";
    }

    public IAdmobileImageLoader getImageLoader() {
        return imageLoader;
    }
}
