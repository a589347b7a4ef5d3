/*
 * Wraps a layout whose root is itself a TextView, together with a second TextView; getRoot returns
 * that root TextView as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

  public final TextView rootView;

  public final TextView textViewOne;

  public TwoTextBinding(TextView rootView, TextView textViewOne) {
    this.rootView = rootView;
    this.textViewOne = textViewOne;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
