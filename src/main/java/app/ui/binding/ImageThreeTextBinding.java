package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

  public static ImageThreeTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131231203;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131232277;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131232298;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131232399;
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
