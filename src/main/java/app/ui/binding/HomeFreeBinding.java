/*
 * Binds a layout with a LinearLayout root and keeps three looked-up children, a FrameLayout, a
 * SpaceRecyclerView and a SpringLayout, in public final fields. bind builds the object only when
 * all three IDs resolve; otherwise it throws a NullPointerException that names the absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * View binding for {@code res/layout/fragment_home_free.xml}.
 */
public final class HomeFreeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed FrameLayout here, while ItemBannerBinding reads the same R.id.fl as a
     * ConstraintLayout, so the declared type depends on which layout is bound.
     */
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final SpaceRecyclerView rv;

    @NonNull
    public final SpringLayout springLayout;

    public HomeFreeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull SpaceRecyclerView rv,
            @NonNull SpringLayout springLayout) {
        this.rootView = rootView;
        this.fl = fl;
        this.rv = rv;
        this.springLayout = springLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFreeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.rv;
            SpaceRecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.springLayout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }

            return new HomeFreeBinding((LinearLayout) rootView, fl, rv, springLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
