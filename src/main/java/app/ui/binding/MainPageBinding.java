/*
 * Collects the views of a page whose root is a RelativeLayout: an EditText, a RecyclerView, a
 * SpringLayout, several FrameLayouts and LinearLayouts, two ImageViews and three TextViews. The
 * constructor copies them into public final fields, which gives screen code direct typed access,
 * and getRoot returns the root. This class has no bind method, so instances come only from the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class MainPageBinding implements ViewBinding {

  public final RelativeLayout rootView;

  public final EditText editText;

  public final FrameLayout layoutTwo;

  public final FrameLayout layout;

  public final ImageView iconImage;

  public final ImageView iconTwoImg;

  public final LinearLayout layoutBoxOne;

  public final LinearLayout layoutBoxThree;

  public final LinearLayout layoutBoxTwo;

  public final LinearLayout layoutFour;

  public final RelativeLayout leftLayout;

  public final RecyclerView listView;

  public final SpringLayout spring;

  public final TextView titleThreeText;

  public final TextView titleTwoText;

  public final TextView titleOneText;

  /**
   * Sets sixteen fields from its arguments without validating any of them. A null argument
   * therefore surfaces only later, when the matching field is used.
   */
  public MainPageBinding(RelativeLayout rootView, EditText editText, FrameLayout layoutTwo,
      FrameLayout layout, ImageView iconImage, ImageView iconTwoImg,
      LinearLayout layoutBoxOne, LinearLayout layoutBoxThree, LinearLayout layoutBoxTwo,
      LinearLayout layoutFour, RelativeLayout leftLayout, RecyclerView listView,
      SpringLayout spring, TextView titleThreeText, TextView titleTwoText,
      TextView titleOneText, View viewEditText) {
    this.rootView = rootView;
    this.editText = editText;
    this.layoutTwo = layoutTwo;
    this.layout = layout;
    this.iconImage = iconImage;
    this.iconTwoImg = iconTwoImg;
    this.layoutBoxOne = layoutBoxOne;
    this.layoutBoxThree = layoutBoxThree;
    this.layoutBoxTwo = layoutBoxTwo;
    this.layoutFour = layoutFour;
    this.leftLayout = leftLayout;
    this.listView = listView;
    this.spring = spring;
    this.titleThreeText = titleThreeText;
    this.titleTwoText = titleTwoText;
    this.titleOneText = titleOneText;
  }

  /**
   * Returns the RelativeLayout root as a plain View, the type the ViewBinding contract requires.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

}
