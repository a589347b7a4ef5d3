/*
 * Forwards a click on one banner page to the Banner's item-click listener, after recording it with
 * ClickTracker, and passes the position the item held at construction.
 */
package app.banner.pager;

import android.view.View;

import com.shulin.tools.widget.banner.Banner;

import app.track.ClickTracker;

public final class BannerItemClickListener implements View.OnClickListener {

  public final Banner banner;
  public final Banner.Item item;

  public BannerItemClickListener(Banner banner, Banner.Item item) {
    this.banner = banner;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    ClickTracker.trackViewOnClick(v);
    // With no listener set, the click is still tracked but goes no further.
    if (banner.onItemClickListener != null) {
      banner.onItemClickListener.onItemClick(v, item.position);
    }
  }
}
