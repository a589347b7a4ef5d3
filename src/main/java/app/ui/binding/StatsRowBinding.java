/*
 * Holds a ConstraintLayout root, two ImageViews and two TextViews passed to the constructor;
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatsRowBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView headIcon;

  public final ImageView headImage;

  public final TextView upUp;

  public final TextView uploaderTime;

  /**
   * After the root, the arguments follow the order clickTime, headIcon, headImage, upUp,
   * uploaderTime, and callers must pass them by position.
   */
  public StatsRowBinding(ConstraintLayout rootView, TextView clickTime,
      ImageView headIcon, ImageView headImage, TextView upUp, TextView uploaderTime) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.headImage = headImage;
    this.upUp = upUp;
    this.uploaderTime = uploaderTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
