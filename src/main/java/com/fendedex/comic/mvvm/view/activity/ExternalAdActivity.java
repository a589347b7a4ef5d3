package com.fendedex.comic.mvvm.view.activity;

import app.adapter.BasePermissionActivity;
import app.navigation.ActivityNavigator;

/**
 * 从桌面快捷方式启动时打开的页面,随后进入主页
 */
public final class ExternalAdActivity extends BasePermissionActivity {

    @Override
    public void initView() {
        ActivityNavigator.startActivity(MainActivity.class);
        finish();
    }
}
