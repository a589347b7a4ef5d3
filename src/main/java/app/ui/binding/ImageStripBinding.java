/*
 * Holds a LinearLayout root plus a FrameLayout and an ImageView taken from the constructor's
 * arguments; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageStripBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final FrameLayout fl;

  public final ImageView ivBack;

  /**
   * Performs no null checks, so each field holds whatever the caller passes in.
   */
  public ImageStripBinding(LinearLayout rootView, FrameLayout frameLayout, FrameLayout frame,
                            ImageView img) {
    this.rootView = rootView;
    this.fl = frameLayout;
    this.ivBack = img;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
