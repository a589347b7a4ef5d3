package com.tencent.connect.auth;

/**
 * Stand-in for the QQ open SDK's auth holder (com.tencent.connect.auth.QQAuth): only its token,
 * b_4 as the app's share code reads it (Tencent.b_4.b_4).
 */
public class QQAuth {
    public final QQToken b_4;

    public QQAuth(String appId) {
        this.b_4 = new QQToken(appId);
    }
}
