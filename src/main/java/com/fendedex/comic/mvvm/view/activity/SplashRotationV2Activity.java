/*
 * Loads an ADSuyi splash ad into splash_container, with its events going through SplashAdAdapter
 * to SplashAdListener. goNext is the exit path. It opens the main page only when none is already
 * in the stack, so a return from the background resumes the existing one, and then it finishes the
 * splash.
 */
package com.fendedex.comic.mvvm.view.activity;

import app.adapter.BasePermissionActivity;
import app.ads.SplashAdAdapter;
import app.comic.listener.SplashAdListener;
import app.navigation.ActivityNavigator;

import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.AdGroup;

/**
 * 开屏页:冷启动时由 LauncherActivity 打开,热启动(从后台回来)时由 ActivityLifecycleTracker 打开。
 * 开屏广告关闭或没有填充时进入下一步
 */
public final class SplashRotationV2Activity extends BasePermissionActivity {
    private ADSuyiSplashAd splashAd;

    @Override
    public void initView() {
        setContentView(R.layout.activity_splash);
        splashAd = new ADSuyiSplashAd(this, findViewById(R.id.splash_container));
        splashAd.setListener(new SplashAdAdapter(new SplashAdListener(this), new AdGroup<>()));
        splashAd.loadAd("YOUR_SPLASH_POS_ID");
    }

    @Override
    public void onDestroy() {
        // Releases the ad before super.onDestroy; splashAd is assigned in initView, so this
        // assumes initView has run.
        splashAd.release();
        super.onDestroy();
    }

    /** 开屏结束:主页不在栈中时打开主页,然后关闭开屏 */
    public static void goNext(SplashRotationV2Activity activity) {
        if (!ActivityNavigator.isActivityInStack(MainActivity.class)) {
            ActivityNavigator.startActivity(MainActivity.class);
        }
        activity.finish();
    }
}
