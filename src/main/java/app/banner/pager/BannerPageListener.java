/*
 * Keeps a Banner's padded, looping page list in step with its ViewPager. onPageSelected stores the
 * raw pager index in currentPosition and reports a data index to the page-change listener.
 * onPageScrolled turns each drag into a center and neighbour index pair with an offset for the
 * scroll listener, backdrop and indicator. Both scroll callbacks jump without animation from the
 * padding pages at either end to their twins inside the list, so swiping looks endless. The
 * onPageScrolled jump waits until loopEnabled is set.
 */
package app.banner.pager;

import androidx.viewpager.widget.ViewPager;

import com.shulin.tools.widget.banner.Banner;

import app.util.BannerIndexUtil;

import java.util.List;

/**
 * 播放过程中的事件
 */
public final class BannerPageListener implements ViewPager.OnPageChangeListener {

  public final Banner banner;

  public BannerPageListener(Banner banner) {
    this.banner = banner;
  }

  /**
   * 状态改变
   */
  @Override public void onPageScrollStateChanged(int state) {
    // The state argument is not read, so any state change while currentPosition is 1 or size minus
    // 2 triggers the jump.
    List list = banner.items;
    if (list.size() > 1) {
      if (banner.currentPosition == 1) {//首页
        int position = BannerIndexUtil.sizePlus(banner.items, -3);
        //去除循环中间的过程
        banner.setCurrentItem(position, false);
      } else if (banner.currentPosition == banner.items.size() - 2) {//尾页
        banner.setCurrentItem(2, false);
      }
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Checks imageUrls, not items, so a single image gets no scroll reports and no end jumps.
    List list = banner.imageUrls;
    if (list.size() > 1) {//多个数据的时候才会执行轮播动画等操作
      if (positionOffset == 0 && positionOffsetPixels == 0) {
        // A settled page, with no offset, is remembered so that the next drag can be compared with
        // it to tell its direction.
        banner.mCurrentItem = position;
      } else {
        int currentCenterItemPosition, currentRightItemPosition;
        // A remembered index above position means the view is moving back toward lower indices,
        // and the pair is then taken as position minus 1 and minus 2.
        if (banner.mCurrentItem > position) {
          currentCenterItemPosition = position - 1;

          currentRightItemPosition = position - 2;
          if (position == 1) {//1之前就是数组的最后一个位置
            currentRightItemPosition = BannerIndexUtil.sizePlus(banner.items, -5);
          }
        } else {
          currentCenterItemPosition = position - 2;

          if (position == BannerIndexUtil.sizePlus(banner.items, -3)) {
            currentRightItemPosition = 0;
          } else {
            currentRightItemPosition = position - 1;
          }
          // The offset is flipped so that, on this side, it is measured from the reported center
          // page; e.g. 0.3 becomes 0.7.
          positionOffset = 1.f - positionOffset;
        }
        // Callbacks fire only when the two indices differ.
        if (currentCenterItemPosition != currentRightItemPosition) {
          if (banner.onPageScrollListener != null) {
            banner.onPageScrollListener.onPageScrolled(currentCenterItemPosition, currentRightItemPosition, positionOffset);
          }

          if (banner.backdropView != null) {
            banner.backdropView.onPageScrolled(currentCenterItemPosition, currentRightItemPosition, positionOffset);
          }

          if (banner.indicatorView != null) {
            banner.indicatorView.onPageScrolled(currentCenterItemPosition, currentRightItemPosition, positionOffset);
          }
        }
      }
      // Before loopEnabled is set by the start runnable, reaching an end page does not jump.
      if (banner.loopEnabled) {//如果允许轮播的时候就会执行下面的方法
        if (position == 0) {//首页
          int last = BannerIndexUtil.sizePlus(banner.items, -3);
          //去除循环中间的过程
          banner.setCurrentItem(last, false);
        } else if (position == banner.items.size() - 2) {//尾页
          banner.setCurrentItem(2, false);
        }
      }
    }
  }

  @Override public void onPageSelected(int position) {//选中回调
    // Raw pager index with padding included; e.g. pager index 2 becomes data index 0 below.
    banner.currentPosition = position;
    if (banner.onPageChangeListener != null) {//监听不为空的时候才会执行反馈
      position = position - 2;//减掉两个前置补位的数据
      if (position == -1) {//首页--->设置为最后一位
        position = BannerIndexUtil.sizePlus(banner.items, -5);
      } else if (position == BannerIndexUtil.sizePlus(banner.items, -4)) {//最后--->设置为第一位
        position = 0;
      }
      // selectedIndex holds the last reported index, so a padding jump that lands on the twin of
      // the same data page does not report it again.
      if (banner.selectedIndex != position) {
        banner.onPageChangeListener.onPageSelected(position);

        banner.selectedIndex = position;
      }
    }
  }
}
