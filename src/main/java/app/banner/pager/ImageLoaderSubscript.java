package app.banner.pager;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 轮播页角标：每页的 VIP 图标和“新”标签由调用方决定是否显示、显示什么
 */
public interface ImageLoaderSubscript {

  /**
   * @param position 数据下标
   */
  void displayVipIcon(Context context, Object path, ImageView imageView, int position);

  /**
   * @param position 数据下标
   */
  void displayNewLabel(Context context, Object path, TextView textView, int position);
}
