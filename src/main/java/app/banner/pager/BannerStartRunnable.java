/*
 * Start step for a Banner: snaps without animation to currentPosition, reapplies the transformer
 * to the fourth item as a page at offset 1, then sets loopEnabled so the page listener's end jumps
 * begin.
 */
package app.banner.pager;

import androidx.viewpager.widget.ViewPager;

import com.shulin.tools.widget.banner.Banner;

import java.util.List;

public final class BannerStartRunnable implements Runnable {

  public final Banner banner;

  public BannerStartRunnable(Banner banner) {
    this.banner = banner;
  }

  @Override public final void run() {
    //执行无动画移动
    banner.setCurrentItem(banner.currentPosition, false);
    ViewPager.PageTransformer p = banner.pageTransformer;
    //刷新pageTransformer
    List<Banner.Item> items = banner.items;
    // Needs at least four items and a non-null pageTransformer; offset 1 gives that page the edge
    // scale.
    p.transformPage(items.get(3).getView(), (float) 1);
    banner.loopEnabled = true;
  }
}
