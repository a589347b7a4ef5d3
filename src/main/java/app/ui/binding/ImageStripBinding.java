package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageStripBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final ImageView img;

  public ImageStripBinding(LinearLayout rootView, FrameLayout frameLayout, FrameLayout frame,
                            ImageView img) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.img = img;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
