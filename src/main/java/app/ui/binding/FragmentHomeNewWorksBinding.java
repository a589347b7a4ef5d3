/*
 * Binds the new-works home tab layout: a banner backdrop, a SpringLayout and a list under a
 * FrameLayout root. inflate inflates fragment_home_new_works and hands the root to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first one that
 * is absent, so a returned binding has no null field.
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
 * View binding for {@code res/layout/fragment_home_new_works.xml}.
 */
public final class FragmentHomeNewWorksBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BannerBackdropView bbv;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final RecyclerView rv;

    public FragmentHomeNewWorksBinding(@NonNull FrameLayout rootView,
            @NonNull BannerBackdropView bbv,
            @NonNull SpringLayout springLayout,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.bbv = bbv;
        this.springLayout = springLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeNewWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and then added by hand when attachToParent is set, which
     * requires a non-null parent.
     */
    @NonNull
    public static FragmentHomeNewWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_new_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeNewWorksBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the failure message after the block can name the id that
        // broke out.
        int id;
        missingId: {
            id = R.id.bbv;
            BannerBackdropView bbv = rootView.findViewById(id);
            if (bbv == null) {
                break missingId;
            }

            id = R.id.springLayout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root cast requires a FrameLayout.
            return new FragmentHomeNewWorksBinding((FrameLayout) rootView, bbv, springLayout, rv);
        }
        // The message carries the id's full resource name, for example one ending in
        // id/springLayout when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
