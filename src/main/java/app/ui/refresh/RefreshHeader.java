/*
 * Refresh header whose view is an ImageView playing a looping frame animation built from mipmap
 * resources; the progress, reset and stop hooks are empty, so the animation starts when the view
 * is created and keeps running.
 */
package app.ui.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.BannerIndexUtil;

public final class RefreshHeader extends BaseRefreshHeader {
    public RefreshHeader(Context context) {
        super(context);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceType"})
    @Override
    public View createView(Context context) {
        // The height is 100 dp converted to pixels; at density 2.0 this gives 200 px, with 60 px
        // top padding and 40 px bottom padding.
        int more = (int) (100.0F * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                more);
        ImageView imageView = new ImageView(context);
        int paddingTop = (int) (context.getResources().getDisplayMetrics().density * 30.0F);
        int paddingBottom = (int) (context.getResources().getDisplayMetrics().density * 20.0F);
        imageView.setPadding(0, paddingTop, 0, paddingBottom);
        imageView.setLayoutParams(param);
        AnimationDrawable drawable = new AnimationDrawable();

        // Frames 0 through 57 inclusive, 58 in all, each shown for 34 ms, so one loop lasts 1972
        // ms.
        for (int i = 0; i <= 57; ++i) {
            // Looks each frame up by a name joining the prefix and the index; a name that does not
            // exist yields id 0, and getDrawable then throws.
            @SuppressLint("DiscouragedApi")
            int resId = context.getResources().getIdentifier(BannerIndexUtil.concat("anim_refresh_", i),
                    "mipmap", context.getPackageName());
            drawable.addFrame(context.getResources().getDrawable(resId), 34);
        }

        drawable.setOneShot(false);
        imageView.setImageDrawable(drawable);
        drawable.start();
        return imageView;
    }

    @Override
    public void setProgress(float progress) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void stop() {
    }
}
