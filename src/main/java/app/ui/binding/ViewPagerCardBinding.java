/*
 * Keeps typed references into a ConstraintLayout-rooted layout containing a card, an image, a
 * divider, two text views and a ViewPager. It has no bind(), so it is filled only through the
 * constructor, and getRoot() hands back the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class ViewPagerCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are positional; the card, image, divider, title, subtitle and pager arguments land
   * in the fields of the same names.
   */
  public ViewPagerCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelView, @NonNull CardView cardView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
