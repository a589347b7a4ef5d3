package com.fendedex.comic.mvvm.view.activity;

import app.adapter.BasePermissionActivity;
import app.navigation.ActivityNavigator;

import com.fendedex.comic.R;

/**
 * 开屏页:冷启动时由 LauncherActivity 打开,热启动(从后台回来)时由 ActivityLifecycleTracker 打开
 */
public final class SplashRotationV2Activity extends BasePermissionActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_splash);
        // 广告 SDK 接入前,开屏按没有广告填充处理
        goNext(this);
    }

    /** 开屏结束:主页不在栈中时打开主页,然后关闭开屏 */
    public static void goNext(SplashRotationV2Activity activity) {
        if (!ActivityNavigator.isActivityInStack(MainActivity.class)) {
            ActivityNavigator.startActivity(MainActivity.class);
        }
        activity.finish();
    }
}
