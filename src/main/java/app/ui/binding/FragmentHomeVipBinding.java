/*
 * Binds the VIP home tab layout: a SpringLayout, a scroll view, a BannerVip with an IndicatorView,
 * a list and a title FrameLayout. inflate builds fragment_home_vip and passes the root to bind.
 * bind resolves the six children in a fixed order inside a labeled block. On the first absent id
 * it leaves the block and throws a NullPointerException with that id's resource name, so every
 * field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.banner.BannerVip;
import com.shulin.tools.widget.banner.IndicatorView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

/**
 * View binding for {@code res/layout/fragment_home_vip.xml}.
 */
public final class FragmentHomeVipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final SpringScrollView scrollView;

    @NonNull
    public final BannerVip b;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final FrameLayout icTitle;

    public FragmentHomeVipBinding(@NonNull FrameLayout rootView,
            @NonNull SpringLayout springLayout,
            @NonNull SpringScrollView scrollView,
            @NonNull BannerVip b,
            @NonNull IndicatorView indicator,
            @NonNull RecyclerView rv,
            @NonNull FrameLayout icTitle) {
        this.rootView = rootView;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        this.b = b;
        this.indicator = indicator;
        this.rv = rv;
        this.icTitle = icTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added by hand when attachToParent is true; a null parent
     * with attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentHomeVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeVipBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so that the code after the block knows which id was
        // missing.
        int id;
        missingId: {
            // The order only affects the report: with springLayout and rv both absent, the
            // exception names springLayout because its check breaks out first.
            id = R.id.springLayout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            SpringScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.b;
            BannerVip b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }

            id = R.id.indicator;
            IndicatorView indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.ic_title;
            FrameLayout icTitle = rootView.findViewById(id);
            if (icTitle == null) {
                break missingId;
            }

            // The root itself is cast, so it must be a FrameLayout; icTitle is a separate
            // FrameLayout found by id.
            return new FragmentHomeVipBinding((FrameLayout) rootView, springLayout, scrollView, b, indicator, rv, icTitle);
        }
        // Converts the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
