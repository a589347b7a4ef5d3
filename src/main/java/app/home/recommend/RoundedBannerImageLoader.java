/*
 * Loads an image with rounded corners and no placeholder; BannerItem uses it for the banner
 * backdrop.
 */
package app.home.recommend;

import android.content.Context;
import android.widget.ImageView;

import app.banner.pager.ImageLoader;
import app.image.GlideImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RoundedBannerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // RoundedCornersTransformation takes the corner radius first and then the margin, so
        // corners have radius 3 and the image is inset by 5 pixels.
        GlideImageLoader.with(context)
                .load(path)
                .transform(new RoundedCornersTransformation(3, 5))
                .into(imageView);
    }
}
