package app.home.recommend;

import android.content.Context;
import android.widget.ImageView;

import app.banner.pager.ImageLoader;
import b.f.b.r1;

import com.fendedex.comic.R;

public class RecommendImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        r1.c2(context)
                .c(path)
                .i(R.drawable.image_ad_placeholder)
                .into(imageView);
    }
}
