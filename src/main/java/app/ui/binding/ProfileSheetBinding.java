/*
 * Keeps a ConstraintLayout root, two plain Views, a FrameLayout, an ImageTextBinding and a
 * TextView, all taken from a longer constructor argument list. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileSheetBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final View findNoteOne;

  public final View findNoteTwo;

  public final FrameLayout fl;

  public final ImageTextBinding include;

  public final TextView tvCreateNote;

  /**
   * The assignments below fix which argument fills which field. For example, findNoteOne takes
   * center, include takes top, and tvCreateNote takes topLayout. Callers must pass arguments
   * strictly by position.
   */
  public ProfileSheetBinding(
      ConstraintLayout rootView,
      View bottom,
      View bottomLayout,
      View center,
      View centerLayout,
      ImageView icon,
      TextView iconText,
      FrameLayout layout,
      ImageView headImage,
      TextView headText,
      ImageTextBinding top,
      ImageView leftImage,
      ImageView rightImage,
      TextView nameText,
      TextView infoText,
      TextView countText,
      TextView hintText,
      ImageView arrowImage,
      TextView topLayout,
      View divider) {
    this.rootView = rootView;
    this.findNoteOne = center;
    this.findNoteTwo = centerLayout;
    this.fl = layout;
    this.include = top;
    this.tvCreateNote = topLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
