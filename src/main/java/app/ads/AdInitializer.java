/*
 * Lazily creates the process-wide OSS client on App.oss from the endpoint held in UserSession,
 * with an SdkInitListener as its credential source. InitCallback offers success and failure hooks
 * that each carry a string.
 */
package app.ads;

import android.content.Context;

import app.state2.UserSession;

import com.fendedex.comic.app.App;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.sdk.android.oss.OSSClient;

/**
 * 上传工具(对象存储):App 中尚无 OSS 客户端时,以 SdkInitListener 为凭证创建并保存到 App#oss;callback 收上传结果(文件地址)。
 */
public final class AdInitializer {

    public InitCallback callback;

    public interface InitCallback {
        void onSuccess(String text);

        void onFailure(String text);
    }

    public AdInitializer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (App.oss == null) {
            SdkInitListener initListener = new SdkInitListener();
            App.oss = new OSSClient(context, UserSession.ossEndpoint, initListener);
        }
    }
}
