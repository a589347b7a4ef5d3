/*
 * Clickable "forgot password" link on the password login screen. When the activity reports a valid
 * mobile number, the typed number is passed in a Bundle under key mobile to
 * LoginForgetPasswordActivity. Otherwise, a toast shows the forget_password resource after
 * StringCodec decoding.
 */
package app.comic.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.navigation.ActivityNavigator;

import com.fendedex.comic.mvvm.view.activity.LoginForgetPasswordActivity;
import com.fendedex.comic.mvvm.view.activity.LoginPasswordActivity;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class ForgetPasswordSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public ForgetPasswordSpan(LoginPasswordActivity loginPasswordActivity) {
        this.activity = loginPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        LoginPasswordActivity loginPasswordActivity = this.activity;
        // isMobileValid is taken from the activity as it is; this span runs no validation of its
        // own.
        if (loginPasswordActivity.isMobileValid) {
            Bundle bundle = new Bundle();
            EditText editText = this.activity.getBinding().etMobile;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobile");
            // The EditText content is sent exactly as typed, with no trimming.
            bundle.putString("mobile", editText.getText().toString());
            ActivityNavigator navigator = ActivityNavigator.INSTANCE;
            ActivityNavigator.startActivity(LoginForgetPasswordActivity.class, bundle);
            return;
        }
        String str = "";
        String string = loginPasswordActivity.getString(R.string.forget_password);
        // The toast text stays empty if getString yields null; otherwise it is decoded with salt
        // "lf".
        if (string != null) {
            str = StringCodec.decodeWithSalt(string, "lf");
        }
        ToastUtils.show(str);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Leaves the paint untouched so the link keeps the surrounding text style.
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
