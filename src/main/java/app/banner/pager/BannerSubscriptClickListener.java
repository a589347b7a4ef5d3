/*
 * Forwards a click on one BannerSubscript page to its item-click listener, after recording the
 * click with ClickTracker, and passes the position the item held when the listener was built.
 */
package app.banner.pager;

import android.view.View;

import com.shulin.tools.widget.banner.BannerSubscript;

import app.track.ClickTracker;

public final class BannerSubscriptClickListener implements View.OnClickListener {

  public final BannerSubscript subscript;
  public final BannerSubscript.Item item;

  public BannerSubscriptClickListener(BannerSubscript subscript, BannerSubscript.Item item) {
    this.subscript = subscript;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    ClickTracker.trackViewOnClick(v);
    // With no listener set, the click is tracked but not forwarded.
    if (subscript.onItemClickListener != null) {
      subscript.onItemClickListener.onItemClick(v, item.position);
    }
  }
}
