/*
 * Clickable privacy-policy link on the password login screen. It opens WebViewActivity with a
 * Bundle that holds a title and the URL stored in UserSession.privacyAgreementUrl.
 */
package app.comic.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ads.StringCodec;
import app.state2.UserSession;
import app.navigation.ActivityNavigator;

import com.fendedex.comic.mvvm.view.activity.LoginPasswordActivity;
import com.fendedex.comic.mvvm.view.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public PrivacyPolicySpan(LoginPasswordActivity loginPasswordActivity) {
        this.activity = loginPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Bundle bundle = new Bundle();
        String str = "";
        // The title comes from the privacy_policy resource, passed through
        // StringCodec.decodeWithSalt with salt "lf"; it stays empty if getString yields null.
        String string = this.activity.getString(R.string.privacy_policy);
        if (string != null) {
            str = StringCodec.decodeWithSalt(string, "lf");
        }
        bundle.putString("title", str);
        // The URL is read when the link is clicked, not when the span is built, so later changes
        // to UserSession are picked up.
        bundle.putString("url", UserSession.privacyAgreementUrl);
        ActivityNavigator navigator = ActivityNavigator.INSTANCE;
        ActivityNavigator.startActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Leaves the paint untouched so the link keeps the surrounding text style.
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
