/*
 * Keeps a BannerVip's padded, looping page list in step with its ViewPager. onPageSelected stores
 * the raw pager index in startPosition and reports a data index, deduplicated through
 * lastPosition. onPageScrolled remembers the settled page in reserved and turns each drag into a
 * center and neighbour index pair with an offset for the scroll listener, backdrop and indicator.
 * Both scroll callbacks jump without animation from end padding pages to their inner twins; the
 * onPageScrolled jump waits until autoLoop is set.
 */
package app.banner.pager;

import androidx.viewpager.widget.ViewPager;

import com.shulin.tools.widget.banner.BannerVip;

import app.util.BannerIndexUtil;

import java.util.List;

public final class BannerVipPageListener implements ViewPager.OnPageChangeListener {

  public final BannerVip vip;

  public BannerVipPageListener(BannerVip vip) {
    this.vip = vip;
  }

  /**
   * 状态改变
   */
  @Override public void onPageScrollStateChanged(int state) {
    // The state argument is not read; any state change while startPosition is 1 or size minus 2
    // triggers the jump.
    List list = vip.items;
    if (list.size() > 1) {
      if (vip.startPosition == 1) {//首页
        int position = BannerIndexUtil.sizePlus(vip.items, -3);
        //去除循环中间的过程
        vip.setCurrentItem(position, false);
      } else if (vip.startPosition == vip.items.size() - 2) {//尾页
        vip.setCurrentItem(2, false);
      }
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Checks imageUrls rather than items, so a single image gets no scroll reports and no end
    // jumps.
    List list = vip.imageUrls;
    if (list.size() > 1) {//多个数据的时候才会执行轮播动画等操作
      if (positionOffset == 0 && positionOffsetPixels == 0) {
        vip.reserved = position;
      } else {
        int currentCenterItemPosition, currentRightItemPosition;
        // A remembered index above position means movement toward lower indices; the pair is
        // position minus 1 and minus 2, wrapping at position 1.
        if (vip.reserved > position) {
          currentCenterItemPosition = position - 1;

          currentRightItemPosition = position - 2;
          if (position == 1) {//1之前就是数组的最后一个位置
            currentRightItemPosition = BannerIndexUtil.sizePlus(vip.items, -5);
          }
        } else {
          currentCenterItemPosition = position - 2;

          if (position == BannerIndexUtil.sizePlus(vip.items, -3)) {
            currentRightItemPosition = 0;
          } else {
            currentRightItemPosition = position - 1;
          }
          // The offset is flipped to measure from the reported center page; e.g. 0.4 becomes 0.6.
          positionOffset = 1.f - positionOffset;
        }
        if (currentCenterItemPosition != currentRightItemPosition) {
          if (vip.onPageScrollListener != null) {
            vip.onPageScrollListener.onPageScrolled(currentCenterItemPosition, currentRightItemPosition, positionOffset);
          }

          if (vip.backdropView != null) {
            vip.backdropView.onPageScrolled(currentCenterItemPosition, currentRightItemPosition, positionOffset);
          }

          if (vip.indicatorView != null) {
            vip.indicatorView.onPageScrolled(currentCenterItemPosition, currentRightItemPosition, positionOffset);
          }
        }
      }
      // autoLoop is set only by the start runnable here, so end jumps during scrolling begin after
      // it runs.
      if (vip.autoLoop) {//如果允许轮播的时候就会执行下面的方法
        if (position == 0) {//首页
          int last = BannerIndexUtil.sizePlus(vip.items, -3);
          //去除循环中间的过程
          vip.setCurrentItem(last, false);
        } else if (position == vip.items.size() - 2) {//尾页
          vip.setCurrentItem(2, false);
        }
      }
    }
  }

  @Override public void onPageSelected(int position) {//选中回调
    vip.startPosition = position;
    if (vip.onPageChangeListener != null) {//监听不为空的时候才会执行反馈
      // E.g. pager index 4 is reported as data index 2.
      position = position - 2;//减掉两个前置补位的数据
      if (position == -1) {//首页--->设置为最后一位
        position = BannerIndexUtil.sizePlus(vip.items, -5);
      } else if (position == BannerIndexUtil.sizePlus(vip.items, -4)) {//最后--->设置为第一位
        position = 0;
      }
      // lastPosition keeps a padding jump to a twin page from reporting the same index twice.
      if (vip.lastPosition != position) {
        vip.onPageChangeListener.onPageSelected(position);
        vip.lastPosition = position;
      }
    }
  }
}
