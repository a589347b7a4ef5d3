/*
 * Wraps a LinearLayout root as a ViewBinding with no child fields; getRoot returns the root given
 * to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyRowBinding implements ViewBinding {

  public final LinearLayout rootView;

  public EmptyRowBinding(LinearLayout rootView, LinearLayout linearLayout) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
