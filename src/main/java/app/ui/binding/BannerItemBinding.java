/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, so screen code
 * can reach them without repeated lookups. The constructor fills the final public fields from its
 * arguments, and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerItemBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final FrameLayout fl;

  public final ImageView ivBack;

  public final TextView tvDisclaimer;

  public final TextView tvVersion;

  public final TextView tvAgreement;

  public final TextView tvPrivacy;

  /**
   * Takes every view as an argument instead of finding them itself. It does no null checks, and
   * each field is set once here and never reassigned.
   */
  public BannerItemBinding(
      ConstraintLayout rootView,
      ConstraintLayout constraintLayout,
      FrameLayout frameLayout,
      ImageView coverImage,
      ImageView img,
      TextView labelText,
      TextView title,
      TextView subtitleText,
      TextView titleTwo,
      TextView titleThree,
      TextView titleFour) {
    this.rootView = rootView;
    this.fl = frameLayout;
    this.ivBack = coverImage;
    this.tvDisclaimer = title;
    this.tvVersion = titleTwo;
    this.tvAgreement = titleThree;
    this.tvPrivacy = titleFour;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
