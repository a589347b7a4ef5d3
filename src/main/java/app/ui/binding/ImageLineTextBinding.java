/*
 * Binds an item rooted at a ConstraintLayout that has two images and two text views. bind checks
 * each id in turn and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendedex.comic.R;

public final class ImageLineTextBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final ImageView imageA;
  
  public final ImageView imageB;
  
  public final TextView text;
  
  public ImageLineTextBinding(ConstraintLayout root, ImageView imageA, ImageView imageB,
      TextView line, TextView text) {
    this.root = root;
    this.imageA = imageA;
    this.imageB = imageB;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ImageLineTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image_a;
      ImageView imageA = rootView.findViewById(id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.iv_svip_pendant;
      ImageView imageB = rootView.findViewById(id);
      if (imageB == null) {
        break missingId;
      }

      // The view with id line is required and is typed as TextView. findViewById is generic, so if
      // the view is some other type, the assignment fails with ClassCastException rather than with
      // the missing-id exception.
      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens here, after all four lookups, so a missing id is reported before a
      // wrong root type is noticed.
      return new ImageLineTextBinding((ConstraintLayout) rootView, imageA, imageB, line, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
