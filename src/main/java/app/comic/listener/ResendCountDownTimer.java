/*
 * Drives the resend-code button on the password change screen. While the timer counts down, the
 * button shows the seconds left. When the timer finishes, the button is enabled again with its
 * resend text and the dark text colour.
 */
package app.comic.listener;

import androidx.core.content.ContextCompat;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ads.StringCodec;

import com.fendedex.comic.mvvm.view.activity.SafeChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class ResendCountDownTimer extends CountDownTimer {
   public final SafeChangePasswordActivity activity;

   public ResendCountDownTimer(SafeChangePasswordActivity activity, long duration, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      SafeChangePasswordActivity activity = this.activity;
      int defaultValue = SafeChangePasswordActivity.DEFAULT_VALUE;
      TextView resend = activity.getBinding().tvResend;
      Intrinsics.checkNotNullExpressionValue(resend, "binding.tvResend");
      resend.setEnabled(true);
      resend = activity.getBinding().tvResend;
      Intrinsics.checkNotNullExpressionValue(resend, "binding.tvResend");
      String text = activity.getString(R.string.resend_code);
      // A null resource string becomes empty text instead of being decoded.
      if (text != null) {
         text = StringCodec.decodeWithSalt(text, "lf");
      } else {
         text = "";
      }

      resend.setText(text);
      activity.getBinding().tvResend.setTextColor(ContextCompat.getColor(activity, R.color.text_dark));
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // Seconds are rounded up by adding 1 after integer division: 4999 ms shows "5s" and 999 ms
      // shows "1s", so "0s" never appears before onFinish.
      String seconds = String.valueOf(millisUntilFinished / 1000L + 1L) + "s";
      TextView resend = this.activity.getBinding().tvResend;
      Intrinsics.checkNotNullExpressionValue(resend, "binding.tvResend");
      resend.setText(seconds);
   }
}
