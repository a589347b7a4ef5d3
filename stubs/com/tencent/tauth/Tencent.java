package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQAuth;

/**
 * Stand-in for the QQ open SDK (com.tencent.tauth.Tencent): a QQ sign-in is answered as cancelled
 * by the user (IUiListener.onCancel). No network. Sharing goes through the SDK's share classes
 * (b/k/b/d, answering done) with this instance's token (b_4.b_4).
 */
public class Tencent {
    /** the request code of a QQ sign-in's activity result */
    public static final int REQUEST_LOGIN = 11101;

    /** the app's auth and token, as the app's share code reads them */
    public final QQAuth b_4;

    public Tencent(String appId) {
        b_4 = new QQAuth(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** starts a QQ sign-in: the user cancels it */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
        return 0;
    }

    /** hands a QQ sign-in's activity result to the listener: cancelled */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        listener.onCancel();
        return true;
    }
}
