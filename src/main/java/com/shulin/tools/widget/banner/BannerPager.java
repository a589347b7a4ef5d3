/*
 * Base for the three carousels. It replaces ViewPager's scroller by reflection, maps the padded
 * page list onto data indices, installs an adapter that takes page views from the subclass, and
 * runs auto-play as a self-reposting runnable on the subclass's handler. A subclass builds its
 * pages with pageCountOf and dataIndexOf, calls refreshPages after replacing them, and starts or
 * stops the ticks; detaching pauses the tick and attaching resumes it.
 */
package com.shulin.tools.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.banner.pager.BannerScroller;
import app.banner.pager.ImageLoader;
import app.banner.pager.ImageLoaderSubscript;

/**
 * 三种轮播（Banner、BannerSubscript、BannerVip）共用的循环 ViewPager：
 * 数据多于一条时，页面列表前后各补两页（[n-2, n-1, 0 … n-1, 0, 1]），
 * 换页速度由 {@link BannerScroller} 决定，自动播放每隔 duration 给各自的 Handler 发一次 what=1。
 */
public abstract class BannerPager extends ViewPager {

  protected ImageLoader imageLoader;
  private final BannerScroller scroller;
  /**
   * The interval is read each time the tick reposts, so setDuration also changes a chain that is
   * already running.
   */
  private long duration = 3000L;
  private Handler autoPlayHandler;
  /**
   * Each run reposts itself, so a single chain keeps ticking until its callbacks are removed from
   * the handler.
   */
  private final Runnable autoPlayTick = new Runnable() {
    @Override public void run() {
      autoPlayHandler.sendEmptyMessage(1);
      autoPlayHandler.postDelayed(this, duration);
    }
  };

  public BannerPager(Context context) {
    this(context, null);
  }

  public BannerPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    scroller = new BannerScroller(context, new DecelerateInterpolator());
    try {
      // Writes ViewPager's private mScroller field so that scroll animation time comes from
      // BannerScroller; if the field can't be reached, the constructor throws
      // IllegalStateException.
      Field field = ViewPager.class.getDeclaredField("mScroller");
      field.setAccessible(true);
      field.set(this, scroller);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    //卡片样式要看到左右两页
    setOffscreenPageLimit(2);
  }

  public void setImageLoader(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }

  /**
   * 自动播放的间隔（毫秒）
   */
  public void setDuration(long duration) {
    this.duration = duration;
  }

  /**
   * 换一页所用的时间（毫秒）
   */
  public void setSpeed(int speed) {
    scroller.duration = speed;
  }

  protected abstract int getPageCount();

  protected abstract View getPageView(int page);

  /**
   * 页面列表换过之后重新装上适配器
   */
  protected final void refreshPages() {
    // A new adapter makes ViewPager query getPageCount again and rebuild its pages.
    setAdapter(new PagesAdapter());
  }

  protected final void startAutoPlayTicks(Handler handler) {
    // Clears the previous handler's pending tick first, so two chains never run at once; the first
    // new tick comes one full duration later.
    stopAutoPlayTicks();
    autoPlayHandler = handler;
    handler.postDelayed(autoPlayTick, duration);
  }

  protected final void stopAutoPlayTicks() {
    if (autoPlayHandler != null) {
      autoPlayHandler.removeCallbacks(autoPlayTick);
      autoPlayHandler = null;
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (autoPlayHandler != null) {
      autoPlayHandler.removeCallbacks(autoPlayTick);
      autoPlayHandler.postDelayed(autoPlayTick, duration);
    }
  }

  @Override protected void onDetachedFromWindow() {
    if (autoPlayHandler != null) {
      // The pending tick is removed but the handler is kept, so onAttachedToWindow can resume the
      // chain.
      autoPlayHandler.removeCallbacks(autoPlayTick);
    }
    super.onDetachedFromWindow();
  }

  /**
   * 数据条数对应的页数：多于一条时前后各补两页
   */
  protected static int pageCountOf(int dataCount) {
    // For example, 3 items give 7 pages; 0 or 1 items get no padding, so nothing loops.
    return dataCount > 1 ? dataCount + 4 : dataCount;
  }

  /**
   * 第 page 页显示的数据下标
   */
  protected static int dataIndexOf(int page, int dataCount) {
    // Shifts past the two leading pages and wraps. Java's % keeps the sign, so dataCount is added
    // before the second %: with 3 items, page 0 gives (-2 % 3 + 3) % 3 = 1, page 2 gives 0 and
    // page 6 gives 1.
    return dataCount > 1 ? ((page - 2) % dataCount + dataCount) % dataCount : page;
  }

  /**
   * 带角标的一页：整页图片，左上角 VIP 图标，右上角“新”标签，角标由 subscript 决定显示
   */
  protected final View createSubscriptPage(Object path, int position, ImageLoaderSubscript subscript) {
    Context context = getContext();
    FrameLayout page = new FrameLayout(context);
    page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    ImageView image = new ImageView(context);
    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    if (imageLoader != null) {
      imageLoader.displayImage(context, path, image);
    }

    ImageView vipIcon = new ImageView(context);
    vipIcon.setVisibility(View.GONE);
    page.addView(vipIcon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

    TextView newLabel = new TextView(context);
    newLabel.setVisibility(View.GONE);
    newLabel.setTextColor(Color.WHITE);
    newLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    newLabel.setGravity(Gravity.CENTER);
    // 4 dp in pixels; density 3 gives 12 px.
    int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
    newLabel.setPadding(padding, 0, padding, 0);
    page.addView(newLabel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

    // With no subscript, both badges stay GONE.
    if (subscript != null) {
      subscript.displayVipIcon(context, path, vipIcon, position);
      subscript.displayNewLabel(context, path, newLabel, position);
    }
    return page;
  }

  private final class PagesAdapter extends PagerAdapter {

    @Override public int getCount() {
      return getPageCount();
    }

    @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }

    @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
      // Page views live in the subclass's Item list and outlive adapter swaps, so a view may still
      // be attached; addView throws for a child that already has a parent.
      View view = getPageView(position);
      if (view.getParent() != null) {
        ((ViewGroup) view.getParent()).removeView(view);
      }
      container.addView(view);
      return view;
    }

    @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // Only detaches the view; it stays in the Item list and is reused.
      container.removeView((View) object);
    }
  }
}
