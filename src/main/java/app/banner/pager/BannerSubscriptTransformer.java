/*
 * Scales, and for displayStyle 1 also spreads and stacks, BannerSubscript pages by their offset
 * from the center; displayStyle 2 only scales, and any other style leaves the page as it is.
 */
package app.banner.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.shulin.tools.widget.banner.BannerSubscript;

public final class BannerSubscriptTransformer implements ViewPager.PageTransformer {

  public final BannerSubscript subscript;

  public BannerSubscriptTransformer(BannerSubscript subscript) {
    this.subscript = subscript;
  }

  @Override public final void transformPage(View page, float position) {
    if (subscript.displayStyle == 1) {
      // Pages beyond one width away are treated as exactly one away, so they keep the smallest
      // scale.
      if (position < -1) {
        position = -1;
      } else if (position > 1) {
        position = 1;
      }
      // tempScale is 1 minus the distance, 1 at the center and 0 at one page away.
      float tempScale = position < 0 ? 1 + position : 1 - position;
      // A cardScale of 0 counts as unset and is replaced on the shared subscript, so later pages
      // see 0.8 as well.
      if (subscript.cardScale == 0) {
        subscript.cardScale = 0.8f;//没有设置 自动设置0.8
      }
      float slope = (1 - subscript.cardScale) / 1;

      // A straight line from cardScale at the edge to 1 at the center; e.g. cardScale 0.8 and
      // position 0.5 give 0.1 × 0.5 + 0.8 = 0.9.
      float scaleValue = slope * tempScale + subscript.cardScale;
      page.setScaleX(scaleValue);
      page.setScaleY(scaleValue);
      //设置Page间间距
      if (subscript.cardOffset != 0) {
        // Shift toward the center grows with distance; e.g. width 1000, cardOffset 4 and position
        // 0.5 give 0.5 × (−0.5 × 1000 / 4) = −62.5. A Z equal to tempScale draws the centered page
        // above its neighbours.
        page.setTranslationX((1 - tempScale) * (-position * subscript.getWidth() / subscript.cardOffset));
        page.setTranslationZ(tempScale);
      }
    } else if (subscript.displayStyle == 2) {
      if (position < -1) {
        position = -1;
      } else if (position > 1) {
        position = 1;
      }
      float tempScale = position < 0 ? 1 + position : 1 - position;
      if (subscript.cardScale == 0) {
        subscript.cardScale = 0.8f;//没有设置 自动设置0.8
      }
      float slope = (1 - subscript.cardScale) / 1;

      float scaleValue = slope * tempScale + subscript.cardScale;
      page.setScaleX(scaleValue);
      page.setScaleY(scaleValue);
    }
  }
}
