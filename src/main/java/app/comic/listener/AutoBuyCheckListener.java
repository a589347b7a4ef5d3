/*
 * Turns changes of the auto-buy switch into a call on the activity's view model, sending "1" when
 * the switch is checked and "0" when it is cleared.
 */
package app.comic.listener;

import app.track.ClickTracker;
import android.widget.CompoundButton;

import app.contract.AutoBuyCallback;

import com.fendedex.comic.mvvm.view.activity.SetUpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AutoBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final SetUpActivity activity;

   public AutoBuyCheckListener(SetUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      ClickTracker.trackViewOnClick(button);
      // With no user info loaded, the toggle is tracked but nothing is sent.
      if (this.activity.userInfo != null) {
         AutoBuyCallback viewModel = this.activity.commonViewModel;
         if (viewModel != null) {
            String value;
            if (isChecked) {
               value = "1";
            } else {
               value = "0";
            }

            viewModel.updateAutoBuy(value);
         } else {
            // A null view model here raises the uninitialized-property error under the name
            // autoBuyViewModel.
            Intrinsics.throwUninitializedPropertyAccessException("autoBuyViewModel");
            throw null;
         }
      }
   }
}
