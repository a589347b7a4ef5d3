package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class RoundAvatarRowBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView img;

  public final RoundImageView imgImage;

  public final TextView upTxt;

  public final TextView upUser;

  public final TextView uploaderTime;

  public final View view2;

  public RoundAvatarRowBinding(LinearLayout rootView, ImageView img,
                                RoundImageView imgImage, TextView upTxt,
                                TextView upUser,
                                TextView uploaderTime,
                                View view2) {
    this.rootView = rootView;
    this.img = img;
    this.imgImage = imgImage;
    this.upTxt = upTxt;
    this.upUser = upUser;
    this.uploaderTime = uploaderTime;
    this.view2 = view2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RoundAvatarRowBinding bind(View view) {
    int id;
    missingId: {
      id = 2131231229;
      ImageView img = (ImageView) view.findViewById(id);
      if (img == null) {
        break missingId;
      }
      id = 2131232024;
      RoundImageView imgImage = (RoundImageView) view.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }
      id = 2131232263;
      TextView upTxt = (TextView) view.findViewById(id);
      if (upTxt == null) {
        break missingId;
      }
      id = 2131232325;
      TextView upUser = (TextView) view.findViewById(id);
      if (upUser == null) {
        break missingId;
      }
      id = 2131232396;
      TextView uploaderTime = (TextView) view.findViewById(id);
      if (uploaderTime == null) {
        break missingId;
      }

      id = 2131232436;
      View view2 = view.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new RoundAvatarRowBinding((LinearLayout) view, img, imgImage,
              upTxt, upUser, uploaderTime, view2);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
