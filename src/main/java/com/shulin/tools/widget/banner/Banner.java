/*
 * Builds and runs a looping image carousel. setImages copies the URLs, creates one full-size
 * ImageView Item per page of BannerPager's padded layout, resets the selection state and the
 * indicator, installs a new adapter and jumps to the first real page. The public fields hold the
 * state shared with the transformer, page listener, click listeners, start runnable and auto-play
 * handler, and each of those is built with this banner. Call start() after setImages, because it
 * does nothing until there are at least two pages.
 */
package com.shulin.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.pager.BannerAutoPlayHandler;
import app.banner.pager.BannerItemClickListener;
import app.banner.pager.BannerPageListener;
import app.banner.pager.BannerStartRunnable;
import app.banner.pager.BannerTransformer;
import app.banner.pager.ImageLoader;

/**
 * 轮播图：循环翻页、自动播放、点击回调，可带背景图（{@link BannerBackdropView}）和指示器（{@link IndicatorView}）
 */
public final class Banner extends BannerPager {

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
     * 两页之间滑动
     *
     * @param center 当前页的数据下标
     * @param right  正在滑向的那页的数据下标
     * @param offset 当前页所占的比例（1 表示完全停在当前页）
     */
    void onPageScrolled(int center, int right, float offset);
  }

  /**
   * 一页
   */
  public static final class Item {
    /**
     * 数据下标
     */
    public final int position;
    private final View view;

    public Item(View view, int position) {
      this.view = view;
      this.position = position;
    }

    public View getView() {
      return view;
    }
  }

  /**
   * Pages in adapter order, replaced as a whole by setImages: n + 4 entries when n > 1, and each
   * Item keeps the data index it shows.
   */
  public List<Item> items = new ArrayList<>();
  public List<String> imageUrls = new ArrayList<>();
  /**
   * 当前页（含补位页的下标）
   */
  public int currentPosition;
  /**
   * 上一次停下时的页
   */
  public int mCurrentItem;
  /**
   * 上一次报给 onPageChangeListener 的数据下标
   */
  public int selectedIndex = -1;
  public boolean loopEnabled;
  /**
   * 0 普通，1 卡片（两侧缩小）
   */
  public int displayStyle;
  public float cardScale;
  public int cardOffset;
  /**
   * Built during field initialisation, which runs after BannerPager's constructor, so the
   * constructor below can install it.
   */
  public ViewPager.PageTransformer pageTransformer = new BannerTransformer(this);
  public OnItemClickListener onItemClickListener;
  public OnPageChangeListener onPageChangeListener;
  public OnPageScrollListener onPageScrollListener;
  public BannerBackdropView backdropView;
  public IndicatorView indicatorView;

  private final BannerAutoPlayHandler autoPlayHandler = new BannerAutoPlayHandler(this);

  public Banner(Context context) {
    this(context, null);
  }

  public Banner(Context context, AttributeSet attrs) {
    super(context, attrs);
    setPageTransformer(false, pageTransformer);
    addOnPageChangeListener(new BannerPageListener(this));
  }

  @Override protected int getPageCount() {
    return items.size();
  }

  /**
   * page is an adapter index (0 to n + 3 when looping), not a data index.
   */
  @Override protected View getPageView(int page) {
    return items.get(page).getView();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
    this.onPageChangeListener = onPageChangeListener;
  }

  public void setPageTransformer(ViewPager.PageTransformer transformer) {
    pageTransformer = transformer;
    setPageTransformer(false, transformer);
  }

  /**
   * 背景图随翻页渐变
   */
  public void setBackdropView(BannerBackdropView backdropView, ImageLoader imageLoader) {
    this.backdropView = backdropView;
    backdropView.setImageLoader(imageLoader);
  }

  /**
   * 换数据：重建页面，停在第一条
   */
  public void setImages(List<String> urls) {
    // Copied, so later changes to the caller's list don't alter the pages.
    imageUrls = new ArrayList<>(urls);
    int count = imageUrls.size();
    List<Item> list = new ArrayList<>();
    // Three URLs give seven pages showing data 1, 2, 0, 1, 2, 0, 1; one URL gives one page and an
    // empty list gives none.
    for (int page = 0, pages = pageCountOf(count); page < pages; page++) {
      int position = dataIndexOf(page, count);
      ImageView imageView = new ImageView(getContext());
      imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // With no image loader set beforehand the pages stay blank, and setting one later does not
      // reload these views.
      if (imageLoader != null) {
        imageLoader.displayImage(getContext(), imageUrls.get(position), imageView);
      }
      Item item = new Item(imageView, position);
      imageView.setOnClickListener(new BannerItemClickListener(this, item));
      list.add(item);
    }
    items = list;
    // -1 matches no data index, so the first selection after a reload always differs from it.
    selectedIndex = -1;
    // With padding, page 2 is the first copy of data 0; with one item or none, page 0 is the only
    // start.
    currentPosition = count > 1 ? 2 : 0;
    if (indicatorView != null) {
      indicatorView.setCount(count);
    }
    // A fresh adapter is needed because the item list was replaced; setCurrentItem comes after it
    // so the jump uses the new page count, and false skips the animation.
    refreshPages();
    setCurrentItem(currentPosition, false);
  }

  /**
   * 开始循环和自动播放
   */
  public void start() {
    if (items.size() > 1) {
      post(new BannerStartRunnable(this));
      // startAutoPlayTicks removes any pending tick first, so repeated start() calls keep a single
      // chain.
      startAutoPlayTicks(autoPlayHandler);
    }
  }
}
