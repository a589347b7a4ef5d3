/*
 * Scroller in which every scroll lasts the duration field, in milliseconds; the four-argument form
 * routes through the five-argument one, which ignores the duration it is given.
 */
package app.banner.pager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

//自定义变速器
public final class BannerScroller extends Scroller {

  /**
   * Read at each startScroll call, so a change takes effect from the next scroll.
   */
  public int duration = 1000;

  public BannerScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy) {
    startScroll(startX, startY, dx, dy, duration);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    super.startScroll(startX, startY, dx, dy, this.duration);
  }
}
