/*
 * Follows the same pipeline as BannerSubscript under other names: badge pages from
 * createSubscriptPage, startPosition as the current padded page, reserved as the last settled page
 * and lastPosition as the last reported data index. setImages rebuilds the pages, resets
 * lastPosition and the indicator, jumps to the first real page and calls startAutoPlay when
 * autoPlay is true. The Lifecycle callbacks stop ticks on ON_PAUSE and restart them on ON_RESUME,
 * using the same autoPlay and page-count test.
 */
package com.shulin.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.pager.BannerVipHandler;
import app.banner.pager.BannerVipItemClickListener;
import app.banner.pager.BannerVipPageListener;
import app.banner.pager.BannerVipStartRunnable;
import app.banner.pager.BannerVipTransformer;
import app.banner.pager.ImageLoaderSubscript;

/**
 * VIP 页的轮播图，页上带角标（VIP 图标、“新”标签）；加到 Lifecycle 上后随页面暂停、恢复自动播放
 */
public final class BannerVip extends BannerPager implements LifecycleEventObserver {

  public interface OnItemClickListener {
    /**
     * @param position 数据下标
     */
    void onItemClick(View view, int position);
  }

  public interface OnPageChangeListener {
    /**
     * @param position 数据下标
     */
    void onPageSelected(int position);
  }

  public interface OnPageScrollListener {
    /**
     * @param center 当前页的数据下标
     * @param right  正在滑向的那页的数据下标
     * @param offset 当前页所占的比例
     */
    void onPageScrolled(int center, int right, float offset);
  }

  /**
   * 一页
   */
  public static final class Item {
    public final View view;
    /**
     * 数据下标
     */
    public final int position;

    public Item(View view, int position) {
      this.view = view;
      this.position = position;
    }
  }

  /**
   * Adapter-order pages: n + 4 entries when n > 1, and each Item keeps the data index it shows.
   */
  public List<Item> items = new ArrayList<>();
  public List<String> imageUrls = new ArrayList<>();
  /**
   * 当前页（含补位页的下标）
   */
  public int startPosition;
  /**
   * 上一次停下时的页
   */
  public int reserved;
  /**
   * 上一次报给 onPageChangeListener 的数据下标
   */
  public int lastPosition = -1;
  public boolean autoLoop;
  /**
   * 0 普通，1 卡片（两侧缩小并靠拢），2 两侧缩小
   */
  public int displayStyle;
  public float cardScale;
  public int cardOffset;
  public ViewPager.PageTransformer pageTransformer = new BannerVipTransformer(this);
  public OnItemClickListener onItemClickListener;
  public OnPageChangeListener onPageChangeListener;
  public OnPageScrollListener onPageScrollListener;
  public BannerBackdropView backdropView;
  public IndicatorView indicatorView;

  /**
   * Read by setImages and onResume and changed only through setAutoPlay; startAutoPlay does not
   * set it.
   */
  private boolean autoPlay;
  /**
   * Read only while setImages builds pages; while it is null every badge stays hidden.
   */
  private ImageLoaderSubscript imageLoaderSubscript;
  private final BannerVipHandler autoPlayHandler = new BannerVipHandler(this);

  public BannerVip(Context context) {
    this(context, null);
  }

  public BannerVip(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs after field initialisation, so the transformer built with this view is the one
    // installed.
    setPageTransformer(false, pageTransformer);
    addOnPageChangeListener(new BannerVipPageListener(this));
  }

  public ImageLoaderSubscript getImageLoaderSubscript() {
    return imageLoaderSubscript;
  }

  public void setImageLoaderSubscript(ImageLoaderSubscript imageLoaderSubscript) {
    this.imageLoaderSubscript = imageLoaderSubscript;
  }

  /**
   * 已开始自动播放
   */
  public boolean isAutoPlay() {
    return autoPlay;
  }

  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  public void setIndicatorView(IndicatorView indicatorView) {
    this.indicatorView = indicatorView;
  }

  @Override protected int getPageCount() {
    return items.size();
  }

  @Override protected View getPageView(int page) {
    return items.get(page).view;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * 换数据：重建页面，停在第一条；已在自动播放时接着播放
   */
  public void setImages(List<String> urls) {
    imageUrls = new ArrayList<>(urls);
    int count = imageUrls.size();
    List<Item> list = new ArrayList<>();
    for (int page = 0, pages = pageCountOf(count); page < pages; page++) {
      int position = dataIndexOf(page, count);
      // The URL string becomes the page's image path, and the data index goes to the badge loader.
      View view = createSubscriptPage(imageUrls.get(position), position, imageLoaderSubscript);
      Item item = new Item(view, position);
      view.setOnClickListener(new BannerVipItemClickListener(this, item));
      list.add(item);
    }
    items = list;
    // -1 matches no data index, so the first index reported after a reload always differs from it.
    lastPosition = -1;
    // Three images give pages showing 1, 2, 0, 1, 2, 0, 1, so page 2 is the first data 0; one
    // image gives the single page 0.
    startPosition = count > 1 ? 2 : 0;
    if (indicatorView != null) {
      indicatorView.setCount(count);
    }
    // The new adapter comes before setCurrentItem so the jump uses the new page count; false skips
    // the scroll animation.
    refreshPages();
    setCurrentItem(startPosition, false);
    // Resumes auto-play after a data change only when it was enabled.
    if (autoPlay) {
      startAutoPlay();
    }
  }

  /**
   * 开始循环和自动播放
   */
  public void startAutoPlay() {
    // With zero or one page there is no loop and no tick.
    if (items.size() > 1) {
      post(new BannerVipStartRunnable(this));
      startAutoPlayTicks(autoPlayHandler);
    }
  }

  public void onPause() {
    // Stops the ticks only; autoPlay is unchanged.
    stopAutoPlayTicks();
  }

  public void onResume() {
    if (autoPlay && items.size() > 1) {
      startAutoPlayTicks(autoPlayHandler);
    }
  }

  @Override public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    // Only these two events act; the others are ignored.
    if (event == Lifecycle.Event.ON_RESUME) {
      onResume();
    } else if (event == Lifecycle.Event.ON_PAUSE) {
      onPause();
    }
  }
}
