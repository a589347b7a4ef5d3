/*
 * Handles a launch that carries a "shortcut" string extra: a non-empty value is saved as the
 * session's launch type and LauncherActivity is started, and the activity finishes whether or not
 * it started anything.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.content.Intent;

import app.adapter.BasePermissionActivity;

import app.state2.UserSession;
import app.navigation.ActivityNavigator;

public final class ShortcutLauncher extends BasePermissionActivity {

    @Override
    public void initView() {
        String shortcut = null;
        Intent intent = getIntent();
        if (intent != null) {
            shortcut = intent.getStringExtra("shortcut");
        }
        boolean isEmpty;
        if (shortcut != null && shortcut.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            UserSession.INSTANCE.setLaunchType(shortcut);

            ActivityNavigator.startActivity(LauncherActivity.class);
        }

        finish();
    }
}
