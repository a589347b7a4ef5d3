/*
 * Page transformer for a Banner: with displayStyle 1 it scales each page by its offset from the
 * center and, when cardOffset is set, shifts it inward and raises it; any other style leaves pages
 * untouched.
 */
package app.banner.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.shulin.tools.widget.banner.Banner;

public final class BannerTransformer implements ViewPager.PageTransformer {

  public final Banner banner;

  public BannerTransformer(Banner banner) {
    this.banner = banner;
  }

  @Override public final void transformPage(View page, float position) {
    if (banner.displayStyle == 1) {
      if (position < -1) {
        position = -1;
      } else if (position > 1) {
        position = 1;
      }
      float tempScale = position < 0 ? 1 + position : 1 - position;
      // A cardScale of 0 counts as unset and is replaced on the Banner itself.
      if (banner.cardScale == 0) {
        banner.cardScale = 0.8f;//没有设置 自动设置0.8
      }
      float slope = (1 - banner.cardScale) / 1;

      // Scale runs from cardScale at one page away to 1 at the center; e.g. 0.8 at position −0.5
      // gives 0.9.
      float scaleValue = slope * tempScale + banner.cardScale;
      page.setScaleX(scaleValue);
      page.setScaleY(scaleValue);
      //设置Page间间距
      if (banner.cardOffset != 0) {
        // Example: width 1000, cardOffset 4, position −0.5 give 0.5 × (0.5 × 1000 / 4) = 62.5
        // pixels toward the center; the centered page gets the highest Z.
        page.setTranslationX((1 - tempScale) * (-position * banner.getWidth() / banner.cardOffset));
        page.setTranslationZ(tempScale);
      }
    }
  }
}
