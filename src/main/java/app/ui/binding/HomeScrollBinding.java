/*
 * Collects the views of a scrolling page under a RelativeLayout root: two banners, two cards,
 * images, four linear layouts, a spring scroll view, two recycler views and text labels. There is
 * no bind or inflate method here, so a caller must locate every view and pass it in the declared
 * order. getRoot hands back the RelativeLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class HomeScrollBinding implements ViewBinding {
  
  public final RelativeLayout root;
  
  public final Banner bannerA;
  
  public final Banner bannerB;
  
  public final CardView cardA;
  
  public final CardView cardB;
  
  public final ImageView imageA;
  
  public final ImageView imageB;
  
  public final LinearLayout linearA;
  
  public final LinearLayout linearB;
  
  public final LinearLayout linearC;
  
  public final LinearLayout linearD;
  
  public final SpringScrollView scrollView;
  
  public final SpaceRecyclerView spaceRecycler;
  
  public final RecyclerView recycler;
  
  public final SpringLayout springLayout;
  
  public final TextView textA;
  
  public final TextView textB;
  
  public final TextView textC;
  
  public final ImageView image;
  
  /**
   * The arguments are positional, and several share a type: two Banners, two CardViews, four
   * LinearLayouts, and several TextViews and ImageViews. Swapping two of the same type still
   * compiles and silently wires the wrong view into a field, so callers must keep the declared
   * order.
   */
  public HomeScrollBinding(RelativeLayout root, Banner bannerA, Banner bannerB,
      CardView cardA, CardView cardB, ImageView imageA, ImageView expanding, ImageView imageB,
      LinearLayout linearA, LinearLayout linearB, LinearLayout linearC, LinearLayout linearD,
      SpringScrollView scrollView, SpaceRecyclerView spaceRecycler, RecyclerView recycler,
      SpringLayout springLayout, TextView textView, TextView textA, TextView textB, TextView textC,
      ImageView image) {
    this.root = root;
    this.bannerA = bannerA;
    this.bannerB = bannerB;
    this.cardA = cardA;
    this.cardB = cardB;
    this.imageA = imageA;
    this.imageB = imageB;
    this.linearA = linearA;
    this.linearB = linearB;
    this.linearC = linearC;
    this.linearD = linearD;
    this.scrollView = scrollView;
    this.spaceRecycler = spaceRecycler;
    this.recycler = recycler;
    this.springLayout = springLayout;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
