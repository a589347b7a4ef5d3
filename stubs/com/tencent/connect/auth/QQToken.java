package com.tencent.connect.auth;

/**
 * Stand-in for the QQ open SDK's token (com.tencent.connect.auth.QQToken), under the member names
 * that the app's inlined share code (app/share/ShareDialog.kt) reads: b_4 the app id, d the user's
 * open id (none here: nobody signs in with QQ, see com.tencent.tauth.Tencent).
 */
public class QQToken {
    public final String b_4;
    public String d;

    public QQToken(String appId) {
        this.b_4 = appId;
    }

    /** the open id */
    public String d() {
        return d;
    }
}
