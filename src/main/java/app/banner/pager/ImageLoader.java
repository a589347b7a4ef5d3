package app.banner.pager;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图片加载器：把 path 指向的图片显示到 imageView 上
 */
public interface ImageLoader {

  /**
   * path is an Object, so any source the implementation accepts can be passed.
   */
  void displayImage(Context context, Object path, ImageView imageView);
}
