/*
 * Counts down the resend delay on the change-bind-mobile screen. Each tick writes the remaining
 * seconds, with an "s" suffix, into tvResend of an InputDialogBinding, and resetResendButton runs
 * when time is up. The second and third long arguments set the total duration and the tick
 * interval.
 */
package app.comic.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.binding.InputDialogBinding;

import com.fendedex.comic.mvvm.view.activity.SafeChangeBindMobileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeBindMobileCountDownTimer extends CountDownTimer {
    public final SafeChangeBindMobileActivity activity;

    public ChangeBindMobileCountDownTimer(SafeChangeBindMobileActivity safeChangeBindMobileActivity, long j, long j2, long j3) {
        super(j2, j3);
        this.activity = safeChangeBindMobileActivity;
    }

    @Override
    public void onFinish() {
        this.activity.resetResendButton();
    }

    @Override
    public void onTick(long j) {
        // Floored seconds plus one round up, so 1500 ms left shows "2s" rather than "1s".
        String millisUntilFinished = String.valueOf((j / 1000) + 1L) + "s";
        TextView textView = ((InputDialogBinding) this.activity.getBinding()).tvResend;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvResend");
        textView.setText(millisUntilFinished);
    }
}
