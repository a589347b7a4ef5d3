/*
 * Binds a layout with a FrameLayout root and three children: a BannerSubscript, a ConstraintLayout
 * and an IndicatorView. bind looks them up in that order and either returns a filled binding or
 * throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.banner.BannerSubscript;
import com.shulin.tools.widget.banner.IndicatorView;

/**
 * View binding for {@code res/layout/item_banner.xml}.
 */
public final class ItemBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BannerSubscript bannerView;

    /**
     * A ConstraintLayout under R.id.fl, while HomeFreeBinding binds the same ID as a FrameLayout,
     * so each class must keep the type used in its own layout.
     */
    @NonNull
    public final ConstraintLayout fl;

    @NonNull
    public final IndicatorView indicatorView;

    public ItemBannerBinding(@NonNull FrameLayout rootView,
            @NonNull BannerSubscript bannerView,
            @NonNull ConstraintLayout fl,
            @NonNull IndicatorView indicatorView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.fl = fl;
        this.indicatorView = indicatorView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_view;
            BannerSubscript bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.fl;
            ConstraintLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            IndicatorView indicatorView = rootView.findViewById(id);
            if (indicatorView == null) {
                break missingId;
            }

            return new ItemBannerBinding((FrameLayout) rootView, bannerView, fl, indicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
