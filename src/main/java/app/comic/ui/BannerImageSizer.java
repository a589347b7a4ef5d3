/*
 * Sizes the banner card from its current width, then shows the loaded bitmap.
 */
package app.comic.ui;

import android.graphics.Bitmap;

public final class BannerImageSizer implements Runnable {
    public final BannerImageLoader.BitmapTarget target;
    public final Bitmap bitmap;

    public BannerImageSizer(BannerImageLoader.BitmapTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // 高度按宽度的 1/3.67 计算
        float w = this.target.outer.cardView.getWidth();
        // For example, a width of 1101 px gives 1101 / 3.67 = 300 px after the int cast truncates;
        // a width of zero gives a height of zero.
        int h = (int) ((float) w / 3.67F);
        this.target.outer.cardView.getLayoutParams().height = h;
        this.target.outer.banner.getLayoutParams().height = h;
        this.target.imageView.setImageBitmap(this.bitmap);
    }
}
