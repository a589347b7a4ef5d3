/*
 * Binds a row layout with a LinearLayout root, two ImageViews, a RoundImageView, four TextViews
 * and a plain View. bind finds eight child ids in a fixed order, stops at the first missing one,
 * and throws a NullPointerException naming its resource. Otherwise it casts the root to
 * LinearLayout and passes everything to the constructor, which stores each argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;
import com.fendedex.comic.R;

public final class RoundAvatarListBinding implements ViewBinding {

  public final LinearLayout root;

  public final ImageView icon;

  public final ImageView badge;

  public final RoundImageView avatar;

  public final TextView status;

  public final TextView name;

  public final TextView time;

  public final TextView extra;

  public final View divider;

  public RoundAvatarListBinding(LinearLayout root, ImageView icon, ImageView badge,
                                 RoundImageView avatar, TextView status, TextView name,
                                 TextView time, TextView extra, View divider) {
    this.root = root;
    this.icon = icon;
    this.badge = badge;
    this.avatar = avatar;
    this.status = status;
    this.name = name;
    this.time = time;
    this.extra = extra;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Lookup order decides which id is reported when several are missing. If both iv_vip and tv_name
   * are absent, iv_vip is checked first, so the message names iv_vip.
   */
  public static RoundAvatarListBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView icon = (ImageView) view.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView img = (ImageView) view.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      RoundImageView iconImage = (RoundImageView) view.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView time = (TextView) view.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView timeText = (TextView) view.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView titleText = (TextView) view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView updateText = (TextView) view.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      // This lookup is typed only as View, so any view class under this id is accepted; only its
      // absence fails.
      id = R.id.v_unread;
      View view2 = view.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Arguments line up by position, not by name: iv_img goes to icon, iv_vip to badge,
      // riv_avatar to avatar, tv_content to status, tv_from to name, tv_name to time, tv_time to
      // extra and v_unread to divider.
      return new RoundAvatarListBinding((LinearLayout) view, icon, img, iconImage, time, timeText,
              titleText, updateText, view2);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
