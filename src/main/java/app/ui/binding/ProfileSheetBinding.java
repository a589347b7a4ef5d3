package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileSheetBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final View center;

  public final View centerLayout;

  public final FrameLayout layout;

  public final ImageTextBinding top;

  public final TextView topLayout;

  public ProfileSheetBinding(
      ConstraintLayout rootView,
      View bottom,
      View bottomLayout,
      View center,
      View centerLayout,
      ImageView icon,
      TextView iconText,
      FrameLayout layout,
      ImageView headImage,
      TextView headText,
      ImageTextBinding top,
      ImageView leftImage,
      ImageView rightImage,
      TextView nameText,
      TextView infoText,
      TextView countText,
      TextView hintText,
      ImageView arrowImage,
      TextView topLayout,
      View divider) {
    this.rootView = rootView;
    this.center = center;
    this.centerLayout = centerLayout;
    this.layout = layout;
    this.top = top;
    this.topLayout = topLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
