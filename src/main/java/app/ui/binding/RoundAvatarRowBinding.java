/*
 * Binds a row layout with a LinearLayout root, an ImageView, a RoundImageView, three TextViews and
 * a plain View. bind checks six ids in order and throws a NullPointerException naming the first
 * missing one. Otherwise it passes the found views to the constructor in lookup order, and the
 * constructor stores each of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;
import com.fendedex.comic.R;

public final class RoundAvatarRowBinding implements ViewBinding {

  public final LinearLayout root;

  public final ImageView icon;

  public final RoundImageView avatar;

  public final TextView name;

  public final TextView status;

  public final TextView time;

  public final View divider;

  public RoundAvatarRowBinding(LinearLayout root, ImageView icon,
                                RoundImageView avatar, TextView name,
                                TextView status,
                                TextView time,
                                View divider) {
    this.root = root;
    this.icon = icon;
    this.avatar = avatar;
    this.name = name;
    this.status = status;
    this.time = time;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Arguments line up by position: iv_row_img goes to icon, riv_avatar to avatar, tv_content to
   * name, tv_name to status, tv_time to time and v_unread to divider. The root must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  public static RoundAvatarRowBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.iv_row_img;
      ImageView img = (ImageView) view.findViewById(id);
      if (img == null) {
        break missingId;
      }
      id = R.id.riv_avatar;
      RoundImageView imgImage = (RoundImageView) view.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView upTxt = (TextView) view.findViewById(id);
      if (upTxt == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView upUser = (TextView) view.findViewById(id);
      if (upUser == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView uploaderTime = (TextView) view.findViewById(id);
      if (uploaderTime == null) {
        break missingId;
      }

      id = R.id.v_unread;
      View view2 = view.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new RoundAvatarRowBinding((LinearLayout) view, img, imgImage,
              upTxt, upUser, uploaderTime, view2);
    }
    // Reached only by a break, with id still set to the lookup that returned null; the later ids
    // are never searched.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
