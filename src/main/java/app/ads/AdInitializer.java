package app.ads;

import android.content.Context;

import app.state2.UserSession;

import com.fendedex.comic.app.App;

import kotlin.jvm.internal.Intrinsics;

import lib.sdk.SdkClient;

/**
 * SDK 初始化器:App 中尚无 SdkClient 实例时,以 SdkInitListener 为回调创建并保存到 App#sdkClient。
 */
public final class AdInitializer {

    public InitCallback callback;

    public interface InitCallback {
        void onSuccess(String text);

        void onFailure(String text);
    }

    public AdInitializer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (App.sdkClient == null) {
            SdkInitListener initListener = new SdkInitListener();
            App.sdkClient = new SdkClient(context, UserSession.appKey, initListener);
        }
    }
}
