/*
 * Binds the first recommend home tab layout: a banner backdrop, a SpringLayout and a list under a
 * FrameLayout root. Here the SpringLayout is found under the id refresh_layout and exposed as
 * refreshLayout. Creation runs through inflate into bind. bind checks each child in order and
 * throws a NullPointerException carrying the resource name of the first missing id, so the fields
 * of a returned binding are never null.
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
import com.shulin.tools.widget.banner.BannerBackdropView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * View binding for {@code res/layout/fragment_home_recommend_v1.xml}.
 */
public final class FragmentHomeRecommendV1Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BannerBackdropView bbv;

    @NonNull
    public final SpringLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    public FragmentHomeRecommendV1Binding(@NonNull FrameLayout rootView,
            @NonNull BannerBackdropView bbv,
            @NonNull SpringLayout refreshLayout,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.bbv = bbv;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root carries no layout params derived
     * from a parent.
     */
    @NonNull
    public static FragmentHomeRecommendV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeRecommendV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_recommend_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeRecommendV1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run bbv, refresh_layout, rv; if several are missing, only the first in this
            // order is reported.
            id = R.id.bbv;
            BannerBackdropView bbv = rootView.findViewById(id);
            if (bbv == null) {
                break missingId;
            }

            // This id differs from the springLayout id used in the new-works and VIP layouts, so a
            // layout that names its SpringLayout springLayout fails this check.
            id = R.id.refresh_layout;
            SpringLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            return new FragmentHomeRecommendV1Binding((FrameLayout) rootView, bbv, refreshLayout, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
