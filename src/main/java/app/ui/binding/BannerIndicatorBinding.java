/*
 * Groups the views of a FrameLayout-rooted layout that holds a banner and a page indicator inside
 * a ConstraintLayout. There is no bind() here, so whoever inflates the layout builds the binding
 * through the constructor, and getRoot() returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.banner.BannerSubscript;
import com.shulin.tools.widget.banner.IndicatorView;

public final class BannerIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerSubscript bannerView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final IndicatorView indicatorView;

  public BannerIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull BannerSubscript bannerView, @NonNull ConstraintLayout containerLayout,
      @NonNull IndicatorView indicatorView, @NonNull View view) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.containerLayout = containerLayout;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
