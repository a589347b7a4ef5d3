/*
 * Carousel whose pages come from createSubscriptPage, so each page can show VIP and "new" badges
 * through the ImageLoaderSubscript. setImages rebuilds the padded pages, resets the selection and
 * indicator, jumps to the first real page and restarts auto-play when autoPlay is set. As a
 * Lifecycle observer it stops ticks on ON_PAUSE and resumes them on ON_RESUME, but only when
 * autoPlay is set and there are at least two pages. The public fields and accessors are the state
 * shared with the page listener, transformer, handler and click listeners built with this view.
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

import app.banner.pager.BannerSubscriptClickListener;
import app.banner.pager.BannerSubscriptHandler;
import app.banner.pager.BannerSubscriptPageListener;
import app.banner.pager.BannerSubscriptStartRunnable;
import app.banner.pager.BannerSubscriptTransformer;
import app.banner.pager.ImageLoaderSubscript;

/**
 * 带角标（VIP 图标、“新”标签）的轮播图；加到 Lifecycle 上后随页面暂停、恢复自动播放
 */
public final class BannerSubscript extends BannerPager implements LifecycleEventObserver {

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
  public int selectedIndex = -1;
  public boolean loopEnabled;
  /**
   * 已开始自动播放
   */
  public boolean autoPlay;
  /**
   * 0 普通，1 卡片（两侧缩小并靠拢），2 两侧缩小
   */
  public int displayStyle;
  public float cardScale;
  public int cardOffset;
  public ViewPager.PageTransformer pageTransformer = new BannerSubscriptTransformer(this);
  public OnItemClickListener onItemClickListener;
  public OnPageChangeListener onPageChangeListener;
  public OnPageScrollListener onPageScrollListener;
  public BannerBackdropView backdropView;
  public IndicatorView indicatorView;

  /**
   * Private here, reached through getCurrentPosition and setCurrentPosition.
   */
  private int currentPosition;
  private int mCurrentItem;
  /**
   * Read only while setImages builds pages, so set it first; pages built while it is null keep
   * both badges hidden.
   */
  private ImageLoaderSubscript imageLoaderSubscript;
  private final BannerSubscriptHandler autoPlayHandler = new BannerSubscriptHandler(this);

  public BannerSubscript(Context context) {
    this(context, null);
  }

  public BannerSubscript(Context context, AttributeSet attrs) {
    super(context, attrs);
    setPageTransformer(false, pageTransformer);
    addOnPageChangeListener(new BannerSubscriptPageListener(this));
  }

  /**
   * 当前页（含补位页的下标）
   */
  public int getCurrentPosition() {
    return currentPosition;
  }

  public void setCurrentPosition(int currentPosition) {
    this.currentPosition = currentPosition;
  }

  /**
   * 上一次停下时的页
   */
  public int getMCurrentItem() {
    return mCurrentItem;
  }

  public void setMCurrentItem(int mCurrentItem) {
    this.mCurrentItem = mCurrentItem;
  }

  public void setImageLoaderSubscript(ImageLoaderSubscript imageLoaderSubscript) {
    this.imageLoaderSubscript = imageLoaderSubscript;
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
      // Each page is a FrameLayout holding the image and two hidden badges; the URL string is
      // passed as the image path.
      View view = createSubscriptPage(imageUrls.get(position), position, imageLoaderSubscript);
      Item item = new Item(view, position);
      view.setOnClickListener(new BannerSubscriptClickListener(this, item));
      list.add(item);
    }
    items = list;
    selectedIndex = -1;
    // Page 2 is the first copy of data 0 when padded; 0 for one item or none.
    currentPosition = count > 1 ? 2 : 0;
    if (indicatorView != null) {
      indicatorView.setCount(count);
    }
    refreshPages();
    setCurrentItem(currentPosition, false);
    // Keeps playing across a data change; startTimer itself does nothing with fewer than two
    // pages.
    if (autoPlay) {
      startTimer();
    }
  }

  /**
   * 开始循环和自动播放
   */
  public void startTimer() {
    if (items.size() > 1) {
      // post runs the runnable later on the UI thread's queue, not inside this call.
      post(new BannerSubscriptStartRunnable(this));
      startAutoPlayTicks(autoPlayHandler);
    }
  }

  public void onPause() {
    // Only stops the ticks; autoPlay keeps its value, so onResume can restart them.
    stopAutoPlayTicks();
  }

  public void onResume() {
    // A repeated resume keeps a single chain, because startAutoPlayTicks removes the pending tick
    // first.
    if (autoPlay && items.size() > 1) {
      startAutoPlayTicks(autoPlayHandler);
    }
  }

  @Override public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    // Only ON_RESUME and ON_PAUSE act; any other event leaves the ticks as they are.
    if (event == Lifecycle.Event.ON_RESUME) {
      onResume();
    } else if (event == Lifecycle.Event.ON_PAUSE) {
      onPause();
    }
  }
}
