/*
 * Application subclass that publishes itself and its application context through static fields and
 * records the screen size in UserSession. After the base class setup, it initialises the local
 * database, the ad SDK and the QQ SDK instance, then registers the activity-lifecycle tracker. The
 * static fields hold process-wide objects that other code reads through App.
 */
package com.fendedex.comic.app;

import android.content.Context;

import app.callback.ActivityLifecycleTracker;
import app.callback.LoginCallback;
import app.comic.core.data.db.AppDatabase;
import app.startup.BaseApplication;
import app.state2.UserSession;

import com.alibaba.sdk.android.oss.OSS;
import com.fendedex.comic.mvvm.view.activity.QQEntryActivity;
import com.tencent.tauth.Tencent;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.config.ADSuyiInitConfig;

/**
 * 应用入口
 */
public final class App extends BaseApplication {
    /** 前台可见的 Activity 数量,由 ActivityLifecycleTracker 维护 */
    public static int activityCount;
    public static App instance;
    /** QQ 登录的结果回调:授权成功时发出 access_token(事件 105) */
    public static final LoginCallback loginListener = new LoginCallback();
    /** 对象存储(头像上传)的客户端,由 AdInitializer 创建 */
    public static OSS oss;
    /** QQ 开放平台(分享到 QQ、QQ 空间) */
    public static Tencent tencent;

    public Context context;
    /** 每个请求都带上的公共请求头 */
    public final RequestHeader header = new RequestHeader();

    public static Context getContext() {
        // instance is null until onCreate runs, so calling this earlier throws
        // NullPointerException.
        return instance.context;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate(), so the static instance, the context and the screen size are
        // already in place for anything the base class starts.
        instance = this;
        context = getApplicationContext();
        UserSession.screenWidth = getResources().getDisplayMetrics().widthPixels;
        UserSession.screenHeight = getResources().getDisplayMetrics().heightPixels;
        super.onCreate();
        AppDatabase.init(this);
        // 广告聚合 SDK:向 ADSuyi 取本应用的广告配置
        ADSuyiSdk.getInstance().init(this, new ADSuyiInitConfig.Builder().appId("YOUR_ADSUYI_APP_ID").build());
        tencent = Tencent.createInstance(QQEntryActivity.QQ_APP_ID, this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }
}
