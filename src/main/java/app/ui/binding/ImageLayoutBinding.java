/*
 * Inflates dialog_image and binds its ConstraintLayout root and its single image, iv_image. It
 * throws a NullPointerException with the resource name if iv_image is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.fendedex.comic.R;

public final class ImageLayoutBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final ImageView image;
  
  public ImageLayoutBinding(ConstraintLayout root, ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ImageLayoutBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached and the caller must attach it. The cast
    // below fails with ClassCastException if the layout root is not a ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_image, null, false);

    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView image = root.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ImageLayoutBinding((ConstraintLayout) root, image);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
