/*
 * Auto-play step for a BannerVip: a message with what 1 moves one page past startPosition, and any
 * other code is ignored.
 */
package app.banner.pager;

import android.os.Handler;
import android.os.Message;

import com.shulin.tools.widget.banner.BannerVip;

public final class BannerVipHandler extends Handler {

  public final BannerVip vip;

  public BannerVipHandler(BannerVip vip) {
    this.vip = vip;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 1) {//自动翻到下一页
      int current = vip.startPosition + 1;
      if (vip.items != null) {
        if (current < vip.items.size() - 1) {
          vip.setCurrentItem(current);
        } else {
          // When the next index is not below size minus 1 (e.g. size 8 and startPosition 6 give
          // 7), it jumps to 2 without animation, then moves on to 3.
          vip.setCurrentItem(2, false);
          vip.setCurrentItem(3);
        }
      }
    }
  }
}
