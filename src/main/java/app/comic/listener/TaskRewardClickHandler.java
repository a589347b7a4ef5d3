/*
 * Click action for the task reward dialog in the reader, written as a one-argument function that
 * takes the clicked view and returns Unit. It clears the reader's two reward-task flags, reports
 * task "22" as finished through the view model, shows a success toast and dismisses the dialog's
 * popup.
 */
package app.comic.listener;

import android.view.View;

import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.contract.SingleValueCallback;
import app.share.TaskRewardDialog;

import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.fendedex.comic.R;

public final class TaskRewardClickHandler extends Lambda implements Function1 {
   public final ComicReadActivityV2 activity;
   public final TaskRewardDialog dialog;

   @Override
   public Object invoke(Object view) {
      this.invoke((View)view);
      return kotlin.Unit.INSTANCE;
   }

   public final void invoke(View view) {
      Intrinsics.checkNotNullParameter(view, "it");
      ComicReadActivityV2 activity = this.activity;
      // Both flags are cleared before the view model check, so they stay false even when a missing
      // view model makes this method throw.
      activity.rewardTaskActive = false;
      activity.rewardTaskPending = false;
      SingleValueCallback viewModel = activity.finishTaskViewModel;
      if (viewModel != null) {
         viewModel.finishTask("22");
         ComicReadActivityV2 context = this.activity;
         Objects.requireNonNull(context);
         String message = this.activity.getString(R.string.task_reward_success);
         // A null resource string becomes empty toast text instead of being decoded.
         if (message != null) {
            message = StringCodec.decodeWithSalt(message, "lf");
         } else {
            message = "";
         }

         ToastUtils.showIconToast(context, R.mipmap.ic_toast_success, R.color.white, R.color.text_dark, message);
         // The popup is dismissed only on the path where the view model exists.
         this.dialog.popup.dismiss();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("finishTaskViewModel");
         throw null;
      }
   }

   public TaskRewardClickHandler(ComicReadActivityV2 activity, TaskRewardDialog dialog) {
      super(1);
      this.activity = activity;
      this.dialog = dialog;
   }
}
