/*
 * Inflates the dialog_image_close layout and binds its FrameLayout root and two images, iv and
 * iv_close. inflate throws a NullPointerException naming the first of these ids it cannot find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.fendedex.comic.R;

public final class FrameImageBinding implements ViewBinding {
  
  public final FrameLayout root;
  
  public final ImageView imageA;
  
  public final ImageView imageB;
  
  public FrameImageBinding(FrameLayout root, ImageView imageA, ImageView imageB) {
    this.root = root;
    this.imageA = imageA;
    this.imageB = imageB;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FrameImageBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the detached layout root. The
    // root's own layout_ attributes do not become LayoutParams, so the caller decides how the view
    // is attached.
    View root = inflater.inflate(R.layout.dialog_image_close, null, false);

    int id;
    missingId: {
      id = R.id.iv;
      ImageView imageA = root.findViewById(id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView imageB = root.findViewById(id);
      if (imageB == null) {
        break missingId;
      }

      return new FrameImageBinding((FrameLayout) root, imageA, imageB);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
