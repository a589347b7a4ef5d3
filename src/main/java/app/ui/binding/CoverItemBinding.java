/*
 * Binds an item layout rooted in a ConstraintLayout, exposing a cover image, a header layout, a
 * frame and a badge image. bind checks the four child lookups one after another and builds the
 * binding only when all are present. Otherwise it throws an exception naming the missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

public final class CoverItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView badgeImage;

    public final FrameLayout contentFrame;

    public final ImageView coverImage;

    public final RelativeLayout infoLayout;

    public static CoverItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so the thrown message names the first view that was
        // not found, e.g. R.id.ly_ad when iv and layout_header exist but ly_ad does not.
        int id;
        id = R.id.iv;
        ImageView coverImage = rootView.findViewById(R.id.iv);
        if (coverImage != null) {
            id = R.id.layout_header;
            RelativeLayout infoLayout = rootView.findViewById(R.id.layout_header);
            if (infoLayout != null) {
                id = R.id.ly_ad;
                FrameLayout contentFrame = rootView.findViewById(R.id.ly_ad);
                if (contentFrame != null) {
                    id = R.id.iv_ad_badge;
                    ImageView badgeImage = rootView.findViewById(R.id.iv_ad_badge);
                    if (badgeImage != null) {
                        // The root is cast only once every child is found, so a missing child is
                        // reported before a wrong root type would be.
                        return new CoverItemBinding((ConstraintLayout) rootView, coverImage,
                                infoLayout, contentFrame, badgeImage);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CoverItemBinding(ConstraintLayout root, ImageView coverImage,
            RelativeLayout infoLayout, FrameLayout contentFrame,
            ImageView badgeImage) {
        this.root = root;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.contentFrame = contentFrame;
        this.badgeImage = badgeImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
