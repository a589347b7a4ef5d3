/*
 * Scales BannerVip pages by their offset from the center; displayStyle 1 also shifts and stacks
 * them when cardOffset is set, displayStyle 2 only scales, and other styles leave them untouched.
 */
package app.banner.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.shulin.tools.widget.banner.BannerVip;

public final class BannerVipTransformer implements ViewPager.PageTransformer {

  public final BannerVip vip;

  public BannerVipTransformer(BannerVip vip) {
    this.vip = vip;
  }

  @Override
  public final void transformPage(View page, float position) {
    if (vip.displayStyle == 1) {
      // Offsets beyond one page are clamped, so far pages keep the smallest scale.
      if (position < -1) {
        position = -1;
      } else if (position > 1) {
        position = 1;
      }
      float tempScale = position < 0 ? 1 + position : 1 - position;
      // A cardScale of 0 counts as unset and is written back as 0.8 on the shared BannerVip.
      if (vip.cardScale == 0) {
        vip.cardScale = 0.8f;//没有设置 自动设置0.8
      }
      float slope = (1 - vip.cardScale) / 1;

      // Linear from cardScale at the edge to 1 at the center; e.g. cardScale 0.6 and position 0.25
      // give 0.4 × 0.75 + 0.6 = 0.9.
      float scaleValue = slope * tempScale + vip.cardScale;
      page.setScaleX(scaleValue);
      page.setScaleY(scaleValue);
      //设置Page间间距
      if (vip.cardOffset != 0) {
        // Example: width 800, cardOffset 2, position 1 give 1 × (−1 × 800 / 2) = −400; Z equals
        // tempScale, so the centered page draws on top.
        page.setTranslationX((1 - tempScale) * (-position * vip.getWidth() / vip.cardOffset));
        page.setTranslationZ(tempScale);
      }
    } else if (vip.displayStyle == 2) {
      if (position < -1) {
        position = -1;
      } else if (position > 1) {
        position = 1;
      }
      float tempScale = position < 0 ? 1 + position : 1 - position;
      if (vip.cardScale == 0) {
        vip.cardScale = 0.8f;//没有设置 自动设置0.8
      }
      float slope = (1 - vip.cardScale) / 1;

      float scaleValue = slope * tempScale + vip.cardScale;
      page.setScaleX(scaleValue);
      page.setScaleY(scaleValue);
    }
  }
}
