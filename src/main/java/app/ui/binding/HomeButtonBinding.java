/*
 * Pairs a ConstraintLayout root with a single HomeButtonView child. The constructor stores both
 * and getRoot returns the root; there is no lookup or check of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.mvvm.view.widget.HomeButtonView;

public final class HomeButtonBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final HomeButtonView btnItem;

  public HomeButtonBinding(ConstraintLayout rootView, HomeButtonView btnItem) {
    this.rootView = rootView;
    this.btnItem = btnItem;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
