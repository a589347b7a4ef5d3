/*
 * Cross-fades two stacked full-size ImageViews as the pager scrolls: the front shows the current
 * data item, the back shows the neighbour being scrolled toward, and the front's alpha follows the
 * scroll offset. An image loads only when its index changes, and only if an ImageLoader is set.
 */
package com.shulin.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.banner.pager.ImageLoader;

/**
 * 轮播背后的背景图：翻页时当前页的背景淡出、下一页的背景淡入
 */
public final class BannerBackdropView extends FrameLayout {

  private final ImageView backImage;
  private final ImageView frontImage;
  private ImageLoader imageLoader;
  private List<String> imageUrls = new ArrayList<>();
  /**
   * -1 matches no index, so the first onPageScrolled after a reset loads both images.
   */
  private int frontIndex = -1;
  private int backIndex = -1;

  public BannerBackdropView(Context context) {
    this(context, null);
  }

  public BannerBackdropView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Added first, so it draws under the front image.
    backImage = new ImageView(context);
    backImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    addView(backImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    frontImage = new ImageView(context);
    frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    addView(frontImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setImageLoader(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }

  /**
   * 每条数据的背景图，先显示第一张
   */
  public void setImageUrls(List<String> imageUrls) {
    this.imageUrls = new ArrayList<>(imageUrls);
    frontIndex = -1;
    backIndex = -1;
    // Offset 1 shows item 0 fully opaque on the front, with item 0 also behind it.
    onPageScrolled(0, 0, 1);
  }

  /**
   * @param center 当前页的数据下标
   * @param right  正在滑向的那页的数据下标
   * @param offset 当前页所占的比例
   */
  public void onPageScrolled(int center, int right, float offset) {
    int count = imageUrls.size();
    if (count == 0) {
      return;
    }
    // floorMod wraps padded or negative indices into range; for example -1 with three images
    // becomes 2.
    center = Math.floorMod(center, count);
    right = Math.floorMod(right, count);
    if (center != frontIndex) {
      frontIndex = center;
      display(imageUrls.get(center), frontImage);
    }
    if (right != backIndex) {
      backIndex = right;
      display(imageUrls.get(right), backImage);
    }
    // At offset 0.3 the front is 30% opaque over the back image.
    frontImage.setAlpha(offset);
  }

  private void display(String url, ImageView imageView) {
    if (imageLoader != null) {
      imageLoader.displayImage(getContext(), url, imageView);
    }
  }
}
