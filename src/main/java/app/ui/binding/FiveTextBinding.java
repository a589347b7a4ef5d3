/*
 * Groups a ConstraintLayout root and five TextViews into one binding object. The constructor
 * stores every argument unchanged in public final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FiveTextBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView text;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  /**
   * Has no lookup of its own, so the caller must supply all six views, non-null, in this
   * positional order.
   */
  public FiveTextBinding(ConstraintLayout rootView, TextView text, TextView text2, TextView text3,
                          TextView text4, TextView text5) {
    this.rootView = rootView;
    this.text = text;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
