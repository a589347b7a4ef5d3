/*
 * Start step for a BannerSubscript: snaps without animation to the current position, reapplies the
 * transformer to the fourth item as a page at offset 1, then sets loopEnabled so the listener's
 * end jumps begin.
 */
package app.banner.pager;

import androidx.viewpager.widget.ViewPager;

import com.shulin.tools.widget.banner.BannerSubscript;

import java.util.List;

public final class BannerSubscriptStartRunnable implements Runnable {

  public final BannerSubscript subscript;

  public BannerSubscriptStartRunnable(BannerSubscript subscript) {
    this.subscript = subscript;
  }

  @Override public final void run() {
    //执行无动画移动
    subscript.setCurrentItem(subscript.getCurrentPosition(), false);
    ViewPager.PageTransformer p = subscript.pageTransformer;
    //刷新pageTransformer
    List<BannerSubscript.Item> items = subscript.items;
    // Needs at least four items and a non-null pageTransformer.
    p.transformPage(items.get(3).view, (float) 1);
    subscript.loopEnabled = true;
  }
}
