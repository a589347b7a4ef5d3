package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class RoundAvatarListBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView icon;

  public final ImageView img;

  public final RoundImageView iconImage;

  public final TextView time;

  public final TextView timeText;

  public final TextView titleText;

  public final TextView updateText;

  public final View view2;

  public RoundAvatarListBinding(LinearLayout rootView, ImageView icon, ImageView img,
                                 RoundImageView iconImage, TextView time, TextView timeText,
                                 TextView titleText, TextView updateText, View view2) {
    this.rootView = rootView;
    this.icon = icon;
    this.img = img;
    this.iconImage = iconImage;
    this.time = time;
    this.timeText = timeText;
    this.titleText = titleText;
    this.updateText = updateText;
    this.view2 = view2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RoundAvatarListBinding bind(View view) {
    int id;
    missingId: {
      id = 2131231206;
      ImageView icon = (ImageView) view.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131231267;
      ImageView img = (ImageView) view.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = 2131232024;
      RoundImageView iconImage = (RoundImageView) view.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131232263;
      TextView time = (TextView) view.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = 2131232295;
      TextView timeText = (TextView) view.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131232325;
      TextView titleText = (TextView) view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131232396;
      TextView updateText = (TextView) view.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      id = 2131232436;
      View view2 = view.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new RoundAvatarListBinding((LinearLayout) view, icon, img, iconImage, time, timeText,
              titleText, updateText, view2);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
