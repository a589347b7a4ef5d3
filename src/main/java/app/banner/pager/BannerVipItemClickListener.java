/*
 * Forwards a click on one BannerVip page to its item-click listener, after recording the click
 * with ClickTracker, and passes the item's position held since construction.
 */
package app.banner.pager;

import android.view.View;

import com.shulin.tools.widget.banner.BannerVip;

import app.track.ClickTracker;

public final class BannerVipItemClickListener implements View.OnClickListener {

  public final BannerVip vip;
  public final BannerVip.Item item;

  public BannerVipItemClickListener(BannerVip vip, BannerVip.Item item) {
    this.vip = vip;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    ClickTracker.trackViewOnClick(v);
    // With no listener set, the click is tracked and dropped.
    if (vip.onItemClickListener != null) {
      vip.onItemClickListener.onItemClick(v, item.position);
    }
  }
}
