/*
 * Keeps a BannerSubscript's padded, looping page list in step with its ViewPager, reading and
 * writing state through its getters and setters. onPageSelected records the raw pager index and
 * reports a data index to the page-change listener. onPageScrolled turns each drag into a center
 * and neighbour index pair with an offset for the scroll listener, backdrop and indicator. Both
 * scroll callbacks jump without animation from the padding pages at the ends to their twins inside
 * the list; the onPageScrolled jump waits until loopEnabled is set.
 */
package app.banner.pager;

import androidx.viewpager.widget.ViewPager;

import com.shulin.tools.widget.banner.BannerSubscript;

import app.util.BannerIndexUtil;

import java.util.List;

public final class BannerSubscriptPageListener implements ViewPager.OnPageChangeListener {

  public final BannerSubscript subscript;

  public BannerSubscriptPageListener(BannerSubscript subscript) {
    this.subscript = subscript;
  }

  @Override public void onPageScrollStateChanged(int state) {
    // The state argument is not read; any state change while the current position is 1 or size
    // minus 2 triggers the jump.
    List list = subscript.items;
    if (list.size() > 1) {
      if (subscript.getCurrentPosition() == 1) {//首页
        int position = BannerIndexUtil.sizePlus(subscript.items, -3);
        //去除循环中间的过程
        subscript.setCurrentItem(position, false);
      } else if (subscript.getCurrentPosition() == subscript.items.size() - 2) {//尾页
        subscript.setCurrentItem(2, false);
      }
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Checks imageUrls rather than items, so with one image nothing below runs.
    List list = subscript.imageUrls;
    if (list.size() > 1) {//多个数据的时候才会执行轮播动画等操作
      int currentCenterItemPosition;
      int currentRightItemPosition;
      if (positionOffset == 0 && positionOffsetPixels == 0) {
        // The settled page is remembered so that the next drag can be compared with it to tell its
        // direction.
        subscript.setMCurrentItem(position);
      } else {
        // A remembered index above position means movement toward lower indices; the pair is then
        // position minus 1 and minus 2, wrapping at position 1.
        if (subscript.getMCurrentItem() > position) {
          currentCenterItemPosition = position - 1;

          currentRightItemPosition = position - 2;
          if (position == 1) {//1之前就是数组的最后一个位置
            currentRightItemPosition = BannerIndexUtil.sizePlus(subscript.items, -5);
          }
        } else {
          currentCenterItemPosition = position - 2;
          currentRightItemPosition = position - 1;
          if (position == BannerIndexUtil.sizePlus(subscript.items, -3)) {
            currentRightItemPosition = 0;
          }
          // The offset is flipped so that it is measured from the reported center page; e.g. 0.25
          // becomes 0.75.
          positionOffset = 1.f - positionOffset;
        }
        // Callbacks fire only when the two indices differ.
        if (currentCenterItemPosition != currentRightItemPosition) {
          if (subscript.onPageScrollListener != null) {
            subscript.onPageScrollListener.onPageScrolled(currentCenterItemPosition, currentRightItemPosition, positionOffset);
          }

          if (subscript.backdropView != null) {
            subscript.backdropView.onPageScrolled(currentCenterItemPosition, currentRightItemPosition, positionOffset);
          }

          if (subscript.indicatorView != null) {
            subscript.indicatorView.onPageScrolled(currentCenterItemPosition, currentRightItemPosition, positionOffset);
          }
        }
      }
      // Until the start runnable sets loopEnabled, reaching an end page does not jump.
      if (subscript.loopEnabled) {//如果允许轮播的时候就会执行下面的方法
        if (position == 0) {//首页
          int last = BannerIndexUtil.sizePlus(subscript.items, -3);
          //去除循环中间的过程
          subscript.setCurrentItem(last, false);
        } else if (position == subscript.items.size() - 2) {//尾页
          subscript.setCurrentItem(2, false);
        }
      }
    }
  }

  @Override public void onPageSelected(int position) {//选中回调
    // Raw pager index with padding included; e.g. 3 is reported as data index 1.
    subscript.setCurrentPosition(position);
    if (subscript.onPageChangeListener != null) {//监听不为空的时候才会执行反馈
      position = position - 2;//减掉两个前置补位的数据
      if (position == -1) {//首页--->设置为最后一位
        position = BannerIndexUtil.sizePlus(subscript.items, -5);
      } else if (position == BannerIndexUtil.sizePlus(subscript.items, -4)) {//最后--->设置为第一位
        position = 0;
      }
      // The last reported index is kept, so a padding jump to the twin of the same data page does
      // not report it twice.
      if (subscript.selectedIndex != position) {
        subscript.onPageChangeListener.onPageSelected(position);
        subscript.selectedIndex = position;
      }
    }
  }
}
