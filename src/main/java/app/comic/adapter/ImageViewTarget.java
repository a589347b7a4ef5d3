/*
 * Glide target that receives a loaded bitmap, sets its ImageView's height so the image fills the
 * screen width at its own aspect ratio, and then shows the bitmap.
 */
package app.comic.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.state2.UserSession;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewTarget extends SimpleTarget {
    public final ImageView imageView;

    public ImageViewTarget(ImageView it) {
        this.imageView = it;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap resource = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(resource, "resource");
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        // For example, a 720x960 bitmap on a 1080px screen gives 1080 / 720 * 960 = 1440px; the
        // float division keeps the fraction until the final int cast truncates it.
        float height = resource.getHeight();
        UserSession session = UserSession.INSTANCE;
        // Scale the height so the bitmap fills the screen width
        layoutParams.height = (int) (UserSession.screenWidth * 1.0f / resource.getWidth() * height);
        this.imageView.setImageBitmap(resource);
    }
}
