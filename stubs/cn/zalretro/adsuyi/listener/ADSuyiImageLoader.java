// Stand-in for the ADSuyi ad SDK: loads an ad's image into an ImageView.
package cn.zalretro.adsuyi.listener;

import android.content.Context;
import android.widget.ImageView;

public interface ADSuyiImageLoader {
    void loadImage(Context context, String url, ImageView imageView, ADSuyiImageLoaderCallback callback);
}
