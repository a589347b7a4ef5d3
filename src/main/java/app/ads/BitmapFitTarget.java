/*
 * Glide target that shows a loaded bitmap and resizes its ImageView to the full screen width of
 * the given activity, scaling the height by the same factor so the aspect ratio is kept.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

/**
 * Glide Bitmap 自适应屏幕宽度适配器:
 * 按屏幕宽度等比缩放图片,同步调整 ImageView 的 LayoutParams 宽高,保证图片不被拉伸变形且完整铺满屏幕宽度。
 */
public final class BitmapFitTarget extends SimpleTarget {

    public final ImageView imageView;

    public final Activity activity;

    /**
     * Called when Glide delivers the decoded resource; the resource is cast to Bitmap, so this
     * target only works with a bitmap request and any other type throws ClassCastException.
     */
    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");

        imageView.setImageBitmap(bitmap);

        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        float widthPixels = (float) resources.getDisplayMetrics().widthPixels;
        // One factor for both axes keeps the proportions: a 1080 px wide screen and a 540x300
        // bitmap give scale 2.0, so the view becomes 1080x600; fractional sizes are truncated by
        // the int casts.
        float scale = widthPixels / ((float) bitmap.getWidth());
        int scaledWidth = (int) (((float) bitmap.getWidth()) * scale);
        int scaledHeight = (int) (((float) bitmap.getHeight()) * scale);

        // The existing layout params are changed in place and then set back, so the view requests
        // a new layout at the new size.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(layoutParams, "imageView.layoutParams");
        layoutParams.width = scaledWidth;
        layoutParams.height = scaledHeight;
        imageView.setLayoutParams(layoutParams);
    }

    public BitmapFitTarget(ImageView imageView, Activity activity) {
        this.imageView = imageView;
        this.activity = activity;
    }
}
