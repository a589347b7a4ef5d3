/*
 * Loads each banner image through Glide as a bitmap. When the bitmap is ready, it posts a
 * BannerImageSizer to the CardView's message queue, so the card height, the banner height and the
 * image are all set on the UI thread from the card's current width.
 */
package app.comic.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.banner.pager.ImageLoader;
import app.image.GlideImageLoader;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shulin.tools.widget.banner.Banner;

/**
 * 加载轮播图片，并按图片宽度调整轮播高度
 */
public final class BannerImageLoader implements ImageLoader {
    public final CardView cardView;
    public final Banner banner;

    public BannerImageLoader(CardView cardView, Banner banner) {
        this.cardView = cardView;
        this.banner = banner;
    }

    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        GlideImageLoader.with(context).asBitmap().load(path).into(new BitmapTarget(imageView));
    }

    /**
     * 图片加载完成后，在 CardView 上调整尺寸并显示图片
     */
    public final class BitmapTarget extends SimpleTarget<Bitmap> {
        /**
         * BannerImageSizer uses this reference to reach the CardView and Banner, which every
         * target created by this loader shares.
         */
        final BannerImageLoader outer = BannerImageLoader.this;
        public final ImageView imageView;

        public BitmapTarget(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            cardView.post(new BannerImageSizer(this, resource));
        }
    }
}
