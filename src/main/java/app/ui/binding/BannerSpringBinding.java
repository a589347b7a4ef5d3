/*
 * Holds direct references to the views of a screen section under a FrameLayout root: a banner with
 * its indicator, an image, a recycler list and scroll containers. There is no bind or inflate
 * method here, so the caller must find every view and pass it in through the constructor. getRoot
 * returns the FrameLayout so it can be attached to a window or parent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.shulin.tools.widget.banner.BannerVip;
import com.shulin.tools.widget.banner.IndicatorView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class BannerSpringBinding implements ViewBinding {
  
  public final FrameLayout root;
  
  public final BannerVip banner;
  
  public final ConstraintLayout container;
  
  public final ImageView image;
  
  public final IndicatorView indicator;
  
  public final RecyclerView recycler;
  
  public final SpringLayout springLayout;
  
  public final SpringScrollView scrollView;
  
  /**
   * Stored arguments go into final fields without null checks, so a null argument becomes a null
   * field and cannot be replaced later.
   */
  public BannerSpringBinding(FrameLayout root, View content, BannerVip banner,
      ConstraintLayout container, ImageView image, IndicatorView indicator, RecyclerView recycler,
      SpringLayout springLayout, SpringScrollView scrollView) {
    this.root = root;
    this.banner = banner;
    this.container = container;
    this.image = image;
    this.indicator = indicator;
    this.recycler = recycler;
    this.springLayout = springLayout;
    this.scrollView = scrollView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
