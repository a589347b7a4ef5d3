/*
 * Holds the views of a form whose root is a ConstraintLayout: two AppCompatEditText inputs, a
 * FrameLayout, a SpringLayout and several TextViews. The constructor takes a long positional list
 * of views, including a SpringScrollView and an ImageView, and copies into public final fields the
 * ones assigned below. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class SearchFormBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView directTitle;

  public final AppCompatEditText textView;

  public final AppCompatEditText textViewTwo;

  public final FrameLayout typeFrame;

  public final SpringLayout typeWindowLayout;

  public final TextView typeWindowTitle;

  public final TextView unDeepSix;

  public final TextView unDeepText;

  public final TextView unTxt;

  /**
   * The textView and textViewTwo fields are typed AppCompatEditText, so they hold editable inputs.
   * Nothing is validated, and every argument must be passed in exactly this order.
   */
  public SearchFormBinding(
      ConstraintLayout rootView,
      TextView directTitle,
      TextView fiveTitle,
      TextView fourText,
      TextView fourTitle,
      TextView limitTitle,
      TextView oneText,
      AppCompatEditText textView,
      AppCompatEditText textViewTwo,
      FrameLayout typeFrame,
      TextView typeTxt,
      ImageView typeViewOne,
      TextView typeViewTwo,
      SpringScrollView typeWindow,
      SpringLayout typeWindowLayout,
      TextView sixType,
      TextView typeWindowTitle,
      TextView unDeepSix,
      TextView unDeepText,
      TextView unTxt,
      View updateSearch,
      View updateTitleText) {
    this.rootView = rootView;
    this.directTitle = directTitle;
    this.textView = textView;
    this.textViewTwo = textViewTwo;
    this.typeFrame = typeFrame;
    this.typeWindowLayout = typeWindowLayout;
    this.typeWindowTitle = typeWindowTitle;
    this.unDeepSix = unDeepSix;
    this.unDeepText = unDeepText;
    this.unTxt = unTxt;
  }

  /**
   * Returns the ConstraintLayout root that the constructor stored.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

}
