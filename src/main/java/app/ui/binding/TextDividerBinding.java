/*
 * Pairs a ConstraintLayout root with a TextView and a plain View, all passed in and stored
 * unchanged with no lookup or checks. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextDividerBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView textView;

  public final View view;

  public TextDividerBinding(ConstraintLayout rootView, TextView textView, View view) {
    this.rootView = rootView;
    this.textView = textView;
    this.view = view;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
