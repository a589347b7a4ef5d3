/*
 * Glide target that resizes its ImageView to the decoded bitmap's aspect ratio at screen width
 * before showing it. The ImageView's existing layout params are changed in place, so the view must
 * already have layout params.
 */
package app.download.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.state2.UserSession;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class ScaledBitmapTarget extends SimpleTarget {
    public final ImageView imageView;

    public ScaledBitmapTarget(ImageView imageView2) {
        this.imageView = imageView2;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        ImageView imageView2 = this.imageView;
        float height = bitmap.getHeight();
        UserSession userSession = UserSession.INSTANCE;
        // scale the height so the image fills the screen width
        layoutParams.height = (int) (UserSession.screenWidth * 1.0f / bitmap.getWidth() * height);
        // For example, screen width 1080 and an 800 x 1200 bitmap give a height of 1080 / 800 *
        // 1200 = 1620.
        imageView2.setImageBitmap(bitmap);
    }
}
