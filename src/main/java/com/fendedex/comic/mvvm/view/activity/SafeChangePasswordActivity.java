/*
 * Lets the user set a new password after confirming an SMS code sent to the mobile number passed
 * in the intent extras. Two text watchers keep the isCodeValid and isPasswordValid flags current,
 * and updateFinishButton enables the finish button only when both are true. Resend sends a code
 * and starts a 60-second countdown; onSuccess reports the send result and ends the countdown early
 * on failure. Finish submits the password and code once, guarded by isSubmitting, which onResult
 * and onError clear; a successful change posts event 116 and closes the screen.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseActivity;
import app.adapter.ViewModelHelper;
import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.comic.listener.ResendCountDownTimer;
import app.contract.ItemUpdateCallback;
import app.contract.StatusCallback;
import app.contract.VipCallback;
import app.contract.VoidResultCallback;
import app.state2.UserSession;
import app.event.EventMessage;
import app.presenter.PasswordPresenter;
import app.presenter.VerifyCodeViewModel;
import app.ui.binding.ActivitySafeChangePasswordBinding;

import com.fendedex.comic.R;
import com.shulin.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;

public final class SafeChangePasswordActivity extends BaseActivity<ActivitySafeChangePasswordBinding> implements VipCallback, VoidResultCallback {
    public static final int DEFAULT_VALUE = 0;
    public String mobile;
    public CountDownTimer countDownTimer;
    /**
     * Both view-model fields are assigned in initView, so they are non-null by the time any click
     * handler runs.
     */
    public ItemUpdateCallback verifyViewModel;
    public StatusCallback safeChangePasswordViewModel;
    public boolean isSubmitting;
    public boolean isPasswordValid;
    public boolean isCodeValid;
    /**
     * onClick compares its local 60000 against this value before recording the resend in
     * UserSession.
     */
    public final long resendIntervalMillis = 60000;

    /**
     * With code "1234" and password "abc123" both flags are true and the button is enabled;
     * shortening the password to "abc12" clears isPasswordValid and turns it back to the disabled
     * style.
     */
    private void updateFinishButton() {
        if (this.isCodeValid && this.isPasswordValid) {
            getBinding().tvFinish.setBackgroundResource(R.drawable.bg_btn_enabled);
            getBinding().tvFinish.setTextColor(ContextCompat.getColor(this, R.color.white));
            TextView textView = getBinding().tvFinish;
            textView.setEnabled(true);
            return;
        }
        getBinding().tvFinish.setBackgroundResource(R.drawable.bg_btn_disabled_light);
        getBinding().tvFinish.setTextColor(ContextCompat.getColor(this, R.color.text_light));
        getBinding().tvFinish.setEnabled(false);
    }

    @Override
    public void onResult(Bean<Object> bean) {
        // The flag is cleared before the code is checked, so a rejected change lets the user press
        // finish again.
        this.isSubmitting = false;
        if (bean.getCode() == 200) {
            String string = getString(R.string.password_change_success);
            // The resource text is passed through StringCodec.decodeWithSalt with "lf" before it
            // is shown; a null string shows an empty toast.
            ToastUtils.show(this, string != null ? StringCodec.decodeWithSalt(string, "lf") : "");
            // Event 116 is posted with no payload before finish(), so subscribers hear of the
            // change while this screen closes.
            EventBus.getDefault().post(new EventMessage<>(116, null));
            finish();
            return;
        }
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void initView() {
        View view = getBinding().fl;
        // Push the header below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setFullScreen(true);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras, mobile stays null: resend then skips the SMS request but still starts
        // the countdown.
        if (extras != null) {
            this.mobile = extras.getString("mobile");
            TextView textView = getBinding().tvMobile;
            textView.setText(this.mobile);
        }
        this.verifyViewModel = ViewModelHelper.getViewModel(this, VerifyCodeViewModel.class);
        this.safeChangePasswordViewModel = ViewModelHelper.getViewModel(this, PasswordPresenter.class);
    }

    @Override
    public void initData() {
        getBinding().iconImage.setOnClickListener(this);
        getBinding().etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so any four or more characters count as a complete
                // code.
                SafeChangePasswordActivity.this.isCodeValid = s.toString().length() >= 4;
                SafeChangePasswordActivity.this.updateFinishButton();
            }
        });
        getBinding().etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String obj = s.toString();
                SafeChangePasswordActivity.this.isPasswordValid = obj.length() >= 6;
                // The clear icon follows emptiness, not validity: a single character already shows
                // it.
                if (obj.length() > 0) {
                    getBinding().ivPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    getBinding().ivPasswordClear.setVisibility(View.GONE);
                }
                SafeChangePasswordActivity.this.updateFinishButton();
            }
        });
        getBinding().tvResend.setOnClickListener(this);
        getBinding().ivPasswordClear.setOnClickListener(this);
        getBinding().tvFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_resend: {
                String mobile = this.mobile;
                if (mobile != null) {
                    // The constant 4 is passed as the second argument of every code request from
                    // this screen.
                    this.verifyViewModel.sendSmsCode(mobile, 4);
                }
                long millis = 60000;
                // The local value equals resendIntervalMillis, so this branch runs on every
                // resend; String.valueOf stores "null" as the account when no mobile was given.
                if (millis == this.resendIntervalMillis) {
                    UserSession.INSTANCE.setAccount(String.valueOf(this.mobile));
                    UserSession.timestamp = System.currentTimeMillis();
                }
                // Ticks come every second over a 60000 ms total; the resend button stays disabled
                // from here on.
                this.countDownTimer = new ResendCountDownTimer(this, millis, millis, 1000L);
                TextView textView = getBinding().tvResend;
                textView.setEnabled(false);
                getBinding().tvResend.setTextColor(ContextCompat.getColor(this, R.color.text_light));
                CountDownTimer countDownTimer = this.countDownTimer;
                // The timer was assigned just above, so this check always passes and start() runs.
                if (countDownTimer != null) {
                    countDownTimer.start();
                    return;
                }
                return;
            }
            case R.id.iv_password_clear:
                getBinding().etPassword.setText("");
                return;
            case R.id.iv_back:
                finish();
                return;
            case R.id.tv_finish:
                // Repeated taps are ignored until onResult or onError clears the flag.
                if (this.isSubmitting) {
                    return;
                }
                StatusCallback statusCallback = this.safeChangePasswordViewModel;
                EditText editText = getBinding().etPassword;
                String obj = editText.getText().toString();
                EditText editText2 = getBinding().etVerifyCode;
                // The password goes first and the verification code second.
                statusCallback.changePassword(obj, editText2.getText().toString());
                this.isSubmitting = true;
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the activity is gone.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public ActivitySafeChangePasswordBinding createBinding() {
        ActivitySafeChangePasswordBinding inflate = ActivitySafeChangePasswordBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void onSuccess(Bean<Object> bean) {
        if (bean.getCode() == 200) {
            String string = getString(R.string.code_send_success);
            ToastUtils.show(this, string != null ? StringCodec.decodeWithSalt(string, "lf") : "");
            return;
        }
        // On a failed send the server message is shown, and onFinish is called right after cancel
        // so the countdown's end-of-timer handling runs at once instead of after 60 seconds.
        ToastUtils.show(bean.getMsg());
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Override
    public void onError(Throwable th) {
        // Only the submit guard is reset; no message is shown for the failure.
        this.isSubmitting = false;
    }
}
