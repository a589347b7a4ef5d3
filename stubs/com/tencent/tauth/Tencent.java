package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the QQ open SDK (com.tencent.tauth.Tencent): there is no QQ app here, so a QQ sign-in
 * is answered as cancelled by the user (IUiListener.onCancel). No network.
 */
public class Tencent {
    /** the request code of a QQ sign-in's activity result */
    public static final int REQUEST_LOGIN = 11101;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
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
