/*
 * Drives the resend countdown on the bind-mobile screen. Each tick writes the remaining whole
 * seconds, followed by "s", into the binding's tvResend label. When the countdown finishes, it
 * calls the activity's resetResendTimer. The second and third long constructor arguments set the
 * total duration and the tick interval.
 */
package app.comic.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.binding.ActivitySafeBindMobileBinding;

import com.fendedex.comic.mvvm.view.activity.SafeBindMobileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BindMobileCountDownTimer extends CountDownTimer {
    public final SafeBindMobileActivity activity;

    public BindMobileCountDownTimer(SafeBindMobileActivity safeBindMobileActivity, long j, long j2, long j3) {
        super(j2, j3);
        this.activity = safeBindMobileActivity;
    }

    @Override
    public void onFinish() {
        this.activity.resetResendTimer();
    }

    @Override
    public void onTick(long j) {
        // Integer division floors the value, so adding one rounds it up: 59400 ms left gives 59 +
        // 1 = 60 and shows "60s", and the label never reads "0s" while ticking.
        String str = String.valueOf((j / 1000) + 1L) + "s";
        TextView textView = ((ActivitySafeBindMobileBinding) this.activity.getBinding()).tvResend;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvResend");
        textView.setText(str);
    }
}
