/*
 * Auto-play step for a BannerSubscript: a message with what 1 moves one page past
 * getCurrentPosition, and any other code does nothing.
 */
package app.banner.pager;

import android.os.Handler;
import android.os.Message;

import com.shulin.tools.widget.banner.BannerSubscript;

public final class BannerSubscriptHandler extends Handler {

  public final BannerSubscript subscript;

  public BannerSubscriptHandler(BannerSubscript subscript) {
    this.subscript = subscript;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 1) {//自动翻到下一页
      final int current = subscript.getCurrentPosition() + 1;
      if (subscript.items != null) {
        if (current < subscript.items.size() - 1) {
          subscript.setCurrentItem(current, true);
        } else {
          // At the end (e.g. size 8 and current position 6 give 7, not below 7), it jumps to 2
          // without animation, then moves on to 3.
          subscript.setCurrentItem(2, false);
          subscript.setCurrentItem(3, true);
        }
      }
    }
  }
}
