/*
 * Loads each banner image into its ImageView through GlideImageLoader, showing a fixed placeholder
 * resource until the image arrives.
 */
package app.comic.ui

import android.content.Context
import android.widget.ImageView
import app.image.GlideImageLoader
import app.banner.pager.ImageLoader

class BannerImageLoader : ImageLoader {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        GlideImageLoader.with(context)
            .load(path)
            .placeholder(2131493312)
            .into(imageView)
    }
}
