/*
 * Binds a ConstraintLayout item with an image iv_vip, a RoundImageView riv_image, a
 * StretchTextView tv_content and a text tv_nick_name. bind returns the binding only if all four
 * are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendedex.comic.mvvm.view.widget.StretchTextView;
import com.shulin.tools.widget.RoundImageView;
import com.fendedex.comic.R;

public final class RoundImageTextBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final ImageView image;
  
  public final RoundImageView roundImage;
  
  public final StretchTextView stretchText;
  
  public final TextView text;
  
  public RoundImageTextBinding(ConstraintLayout root, ImageView image, RoundImageView roundImage,
      StretchTextView stretchText, TextView text) {
    this.root = root;
    this.image = image;
    this.roundImage = roundImage;
    this.stretchText = stretchText;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static RoundImageTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vip;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.riv_image;
      // These lookups are typed: riv_image must be a RoundImageView and tv_content a
      // StretchTextView. Otherwise the assignment from the generic findViewById throws
      // ClassCastException instead of the missing-id NullPointerException.
      RoundImageView roundImage = rootView.findViewById(id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      StretchTextView stretchText = rootView.findViewById(id);
      if (stretchText == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied last, after every lookup has succeeded.
      return new RoundImageTextBinding((ConstraintLayout) rootView, image, roundImage, stretchText,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
