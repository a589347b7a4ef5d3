/*
 * Binds a ConstraintLayout item with an image, iv, and a text, tv_check_all. bind fails with a
 * NullPointerException naming whichever of the two ids is missing first. root and layout refer to
 * the same root object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.fendedex.comic.R;

public final class ImageTextConstraintBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final ConstraintLayout layout;
  
  public final ImageView image;
  
  public final TextView text;
  
  public ImageTextConstraintBinding(ConstraintLayout root, ConstraintLayout layout,
      ImageView image, TextView text) {
    this.root = root;
    this.layout = layout;
    this.image = image;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ImageTextConstraintBinding bind(View rootView) {
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // If both iv and tv_check_all are missing, only iv is reported, because the block breaks at
      // the first failure and id is never reassigned.
      id = R.id.tv_check_all;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ImageTextConstraintBinding((ConstraintLayout) rootView, layout, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
