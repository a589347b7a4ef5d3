package app.home.recommend;

import android.content.Context;
import android.widget.ImageView;

import app.banner.pager.ImageLoader;
import b.f.b.r1;

import t.a.a.a.b_2;

public class RoundedBannerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        r1.c2(context)
                .c(path)
                .j(new b_2(3, 5))
                .into(imageView);
    }
}
