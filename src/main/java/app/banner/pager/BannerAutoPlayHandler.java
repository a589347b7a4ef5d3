/*
 * Auto-play step for a Banner: a message with what 1 moves to the page after currentPosition, and
 * any other code does nothing.
 */
package app.banner.pager;

import android.os.Handler;
import android.os.Message;

import com.shulin.tools.widget.banner.Banner;

public final class BannerAutoPlayHandler extends Handler {

  public final Banner banner;

  public BannerAutoPlayHandler(Banner banner) {
    this.banner = banner;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 1) {//自动翻到下一页
      int current = banner.currentPosition + 1;
      if (banner.items != null) {
        if (current < banner.items.size() - 1) {
          banner.setCurrentItem(current);
        } else {
          banner.setCurrentItem(2, false);
          banner.setCurrentItem(3);
        }
      }
    }
  }
}
