/*
 * Has no behavior of its own: initView is empty and everything comes from BasePermissionActivity.
 */
package com.fendedex.comic.mvvm.view.activity;

import app.adapter.BasePermissionActivity;

/**
 * 活动页:在栈中时,从后台回来不再打开开屏(见 ActivityLifecycleTracker)。第一版代码中没有打开它的地方
 */
public final class SpecialEventActivity extends BasePermissionActivity {

    @Override
    public void initView() {
    }
}
