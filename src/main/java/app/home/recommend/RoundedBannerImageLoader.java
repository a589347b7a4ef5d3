package app.home.recommend;

import android.content.Context;
import android.widget.ImageView;

import app.banner.pager.ImageLoader;
import app.image.GlideImageLoader;

import t.a.a.a.b_2;

public class RoundedBannerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideImageLoader.with(context)
                .load(path)
                .transform(new b_2(3, 5))
                .into(imageView);
    }
}
