package app.comic.ui

import android.content.Context
import android.widget.ImageView
import b.f.b.r1
import app.banner.pager.ImageLoader

class BannerImageLoader : ImageLoader {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        r1.c2(context)
            .c(path)
            .i(2131493312)
            .into(imageView)
    }
}
