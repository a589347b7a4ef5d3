/*
 * Binds a ConstraintLayout with three ImageViews and one TextView. bind casts the root, then finds
 * iv_one, iv_two, iv_three and tv_name in that order. On the first null it throws a
 * NullPointerException with that id's resource name. Otherwise it builds the binding with the root
 * serving as both rootView and constraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

public final class ThreeIconBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout;

  public final ImageView img;

  public final ImageView img2;

  public final ImageView img3;

  public final TextView text;

  public ThreeIconBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout,
                           ImageView img, ImageView img2, ImageView img3, TextView text) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.img = img;
    this.img2 = img2;
    this.img3 = img3;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Example: if iv_two is missing, id holds R.id.iv_two when the break happens. iv_three and
   * tv_name are never searched, and the message names iv_two.
   */
  public static ThreeIconBinding bind(View view) {
    int id;
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) view;

      id = R.id.iv_one;
      ImageView img = (ImageView) view.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView img2 = (ImageView) view.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView img3 = (ImageView) view.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView text = (TextView) view.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The same root object is passed twice, so rootView and constraintLayout are identical in
      // every binding made here.
      return new ThreeIconBinding((ConstraintLayout) view, constraintLayout, img, img2, img3, text);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
