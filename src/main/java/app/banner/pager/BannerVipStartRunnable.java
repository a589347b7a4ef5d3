/*
 * Start step for a BannerVip: snaps without animation to startPosition, reapplies the transformer
 * to the fourth item as a page at offset 1, then sets autoLoop so the listener's end jumps begin.
 */
package app.banner.pager;

import androidx.viewpager.widget.ViewPager;

import com.shulin.tools.widget.banner.BannerVip;

import java.util.List;

public final class BannerVipStartRunnable implements Runnable {

  public final BannerVip vip;

  public BannerVipStartRunnable(BannerVip vip) {
    this.vip = vip;
  }

  @Override public final void run() {
    //执行无动画移动
    vip.setCurrentItem(vip.startPosition, false);
    ViewPager.PageTransformer p = vip.pageTransformer;
    //刷新pageTransformer
    List<BannerVip.Item> items = vip.items;
    // Needs at least four items and a non-null pageTransformer.
    p.transformPage(items.get(3).view, (float) 1);
    vip.autoLoop = true;
  }
}
