/*
 * Binds the bookshelf fragment layout: a top FrameLayout, two LinearLayouts, a TabLayout, an edit
 * text and a ViewPager, all under a FrameLayout root. There is no inflate, so bind takes a root
 * that is already inflated. bind resolves the six children in order and throws a
 * NullPointerException with the resource name of the first absent id, so every field of a returned
 * binding is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.fendedex.comic.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for {@code res/layout/fragment_shelf.xml}.
 */
public final class FragmentShelfBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTeenager;

    @NonNull
    public final TabLayout rightPanel;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final ViewPager vp;

    public FragmentShelfBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flTop,
            @NonNull LinearLayout llContent,
            @NonNull LinearLayout llTeenager,
            @NonNull TabLayout rightPanel,
            @NonNull TextView tvEdit,
            @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.flTop = flTop;
        this.llContent = llContent;
        this.llTeenager = llTeenager;
        this.rightPanel = rightPanel;
        this.tvEdit = tvEdit;
        this.vp = vp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShelfBinding bind(@NonNull View rootView) {
        // Most ids in this layout are camelCase (flTop, llContent, tvEdit), so the R.id names here
        // must match that spelling rather than the snake_case form used by most other layouts.
        int id;
        missingId: {
            // Checked first, so if flTop and vp are both absent the message names flTop.
            id = R.id.flTop;
            FrameLayout flTop = rootView.findViewById(id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llTeenager;
            LinearLayout llTeenager = rootView.findViewById(id);
            if (llTeenager == null) {
                break missingId;
            }

            id = R.id.rightPanel;
            TabLayout rightPanel = rootView.findViewById(id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it must be a FrameLayout.
            return new FragmentShelfBinding((FrameLayout) rootView, flTop, llContent, llTeenager, rightPanel, tvEdit, vp);
        }
        // The resource name of the last tried id, for example one ending in id/tvEdit when that
        // text view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
