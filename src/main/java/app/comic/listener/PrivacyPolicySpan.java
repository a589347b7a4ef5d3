package app.comic.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ads.StringCodec;
import app.common.UserSession;
import app.helper.ActivityNavigator;

import com.fendedex.comic.mvvm.view.activity.LoginPasswordActivity;
import com.fendedex.comic.mvvm.view.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public PrivacyPolicySpan(LoginPasswordActivity loginPasswordActivity) {
        this.activity = loginPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.e(view, "widget");
        Bundle bundle = new Bundle();
        String str = "";
        String string = this.activity.getString(2131690079);
        if (string != null) {
            str = StringCodec.decodeWithSalt(string, "lf");
        }
        bundle.putString("title", str);
        bundle.putString("url", UserSession.PRIVACYPOLICY);
        ActivityNavigator navigator = ActivityNavigator.INSTANCE;
        ActivityNavigator.startActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Leaves the paint untouched so the link keeps the surrounding text style.
        Intrinsics.e(textPaint, "ds");
    }
}
