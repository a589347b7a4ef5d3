/*
 * Holds a LinearLayout root with two ImageViews, two inner LinearLayouts, a RoundImageView and
 * four TextViews. The constructor copies every argument into the final field of the same name, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class RoundAvatarBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView icon;

  public final ImageView img;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final RoundImageView iconImage;

  public final TextView time;

  public final TextView timeText;

  public final TextView titleText;

  public final TextView updateText;

  /**
   * Performs no lookup or validation, so a null argument stays null in its field until something
   * uses it.
   */
  public RoundAvatarBinding(
      LinearLayout rootView,
      ImageView icon,
      ImageView img,
      LinearLayout leftLayout,
      LinearLayout rightLayout,
      RoundImageView iconImage,
      TextView time,
      TextView timeText,
      TextView titleText,
      TextView updateText) {
    this.rootView = rootView;
    this.icon = icon;
    this.img = img;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.iconImage = iconImage;
    this.time = time;
    this.timeText = timeText;
    this.titleText = titleText;
    this.updateText = updateText;
  }

  /**
   * Returns the root field typed as View, as the ViewBinding interface requires.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

}
