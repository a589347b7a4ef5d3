/*
 * Binds a ConstraintLayout item with an icon and three text views, looked up in the order iv_icon,
 * tv_desc, tv_go, tv_title. It throws a NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.fendedex.comic.R;

public final class ImageThreeTextBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final ImageView icon;
  
  public final TextView firstText;
  
  public final TextView secondText;
  
  public final TextView thirdText;
  
  public ImageThreeTextBinding(ConstraintLayout root, ImageView icon, TextView firstText,
      TextView secondText, TextView thirdText) {
    this.root = root;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Each failed lookup breaks out of the labeled block with id still set to that view's id. The
   * code after the block runs only after such a break, because a full success returns inside the
   * block.
   */
  public static ImageThreeTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Field names follow the lookup order, not the meaning: firstText is tv_desc, secondText is
      // tv_go and thirdText is tv_title, so the title ends up in the third field.
      id = R.id.tv_desc;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      return new ImageThreeTextBinding((ConstraintLayout) rootView, icon, firstText, secondText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
