package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerItemBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public final ImageView coverImage;

  public final TextView title;

  public final TextView titleTwo;

  public final TextView titleThree;

  public final TextView titleFour;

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
    this.frameLayout = frameLayout;
    this.coverImage = coverImage;
    this.title = title;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.titleFour = titleFour;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
