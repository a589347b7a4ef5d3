/*
 * Routes a tap on a launcher shortcut. It always starts the main page first and then, depending on
 * the "shortcut" extra, stacks the welfare page or the feedback page on top. If no user is in the
 * session, it starts the login flow instead of feedback. It finishes itself at the end.
 */
package com.fendedex.comic.mvvm.view.activity;

import app.adapter.BasePermissionActivity;
import app.ads.LoginRouter;
import app.navigation.ActivityNavigator;
import app.state2.UserSession;

/**
 * 从桌面快捷方式启动时打开的页面,随后进入主页;快捷方式 "uninstall_2"(签到领金币)再打开福利页,
 * "uninstall_4"(意见反馈)再打开意见反馈,同“我的”页一样要先登录
 */
public final class ExternalAdActivity extends BasePermissionActivity {

    @Override
    public void initView() {
        ActivityNavigator.startActivity(MainActivity.class);
        // A missing or unknown shortcut value opens only the main page.
        if ("uninstall_2".equals(getIntent().getStringExtra("shortcut"))) {
            ActivityNavigator.startActivity(WelfareActivity.class);
        } else if ("uninstall_4".equals(getIntent().getStringExtra("shortcut"))) {
            if (UserSession.userInfo != null) {
                ActivityNavigator.startActivity(FeedbackActivity.class);
            } else {
                new LoginRouter(this);
            }
        }
        finish();
    }
}
