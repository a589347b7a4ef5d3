/*
 * Loads a recommend ad image from any path Glide accepts, showing the ad placeholder until the
 * image arrives.
 */
package app.home.recommend;

import android.content.Context;
import android.widget.ImageView;

import app.banner.pager.ImageLoader;
import app.image.GlideImageLoader;

import com.fendedex.comic.R;

public class RecommendImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideImageLoader.with(context)
                .load(path)
                .placeholder(R.drawable.image_ad_placeholder)
                .into(imageView);
    }
}
