/*
 * Keeps final references to a FrameLayout root, the CardView cvAd and a Banner view. bind finds
 * cvAd and then banner by id and either returns a filled instance or throws naming the first
 * missing id. The root is kept only in rootView, with no second field pointing at it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.banner.Banner;

/**
 * View binding for {@code res/layout/item_home_recommend_banner.xml}.
 */
public final class ItemHomeRecommendBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardView cvAd;

    @NonNull
    public final Banner banner;

    public ItemHomeRecommendBannerBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cvAd,
            @NonNull Banner banner) {
        this.rootView = rootView;
        this.cvAd = cvAd;
        this.banner = banner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the error lines, with id holding the lookup that
        // failed.
        missingId: {
            id = R.id.cv_ad;
            CardView cvAd = rootView.findViewById(id);
            if (cvAd == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout; otherwise
            // ClassCastException is thrown rather than the missing-view error.
            return new ItemHomeRecommendBannerBinding((FrameLayout) rootView, cvAd, banner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
