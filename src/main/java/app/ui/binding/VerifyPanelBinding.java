/*
 * Holds a LinearLayout root with a VerifyCodeView, a FrameLayout, an ImageView and a TextView,
 * each stored unchanged from the constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.VerifyCodeView;

public final class VerifyPanelBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final VerifyCodeView codeView;

  public final FrameLayout frameLayout;

  public final ImageView img;

  public final TextView name;

  /**
   * Performs no lookup or null check, so the binding is only as complete as the views its caller
   * passes in.
   */
  public VerifyPanelBinding(
      LinearLayout rootView,
      VerifyCodeView codeView,
      FrameLayout frameLayout,
      ImageView img,
      TextView name) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.frameLayout = frameLayout;
    this.img = img;
    this.name = name;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
