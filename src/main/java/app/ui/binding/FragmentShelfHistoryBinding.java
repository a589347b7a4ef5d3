/*
 * Looks up fourteen child views of one inflated layout by resource ID and keeps them, with the
 * RelativeLayout root, in public final fields. bind performs the lookups in a fixed order and
 * passes the found views to the constructor in one call. On the first absent ID it throws a
 * NullPointerException carrying that ID's resource name instead of returning. It checks the same
 * IDs as FragmentShelfCollectionBinding, except that it skips b_ad, b_ad_null, cv_ad, cv_ad_null,
 * empty_image and tv_like.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

/**
 * View binding for {@code res/layout/fragment_shelf_history.xml}.
 */
public final class FragmentShelfHistoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Field names here do not follow the IDs they hold. bind fills this one from R.id.iv,
     * subtitleText from R.id.tv_delete and closeButton from R.id.iv_check_all, so match a field to
     * the layout by its lookup in bind, not by its name.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView ivScrollTop;

    @NonNull
    public final LinearLayout section1;

    @NonNull
    public final LinearLayout section2;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final SpringScrollView nsvNull;

    @NonNull
    public final SpaceRecyclerView rv;

    @NonNull
    public final RecyclerView rvLike;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView tvCheckAll;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tvNull;

    @NonNull
    public final ImageView closeButton;

    /**
     * Assigns each argument to the field of the same name without checks. The argument order in
     * bind must match this parameter list, because several neighbouring parameters share a type
     * and a swap would still compile.
     */
    public FragmentShelfHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backButton,
            @NonNull ImageView ivScrollTop,
            @NonNull LinearLayout section1,
            @NonNull LinearLayout section2,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llLike,
            @NonNull SpringScrollView nsvNull,
            @NonNull SpaceRecyclerView rv,
            @NonNull RecyclerView rvLike,
            @NonNull SpringLayout springLayout,
            @NonNull TextView tvCheckAll,
            @NonNull TextView subtitleText,
            @NonNull TextView tvNull,
            @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.ivScrollTop = ivScrollTop;
        this.section1 = section1;
        this.section2 = section2;
        this.llBottom = llBottom;
        this.llLike = llLike;
        this.nsvNull = nsvNull;
        this.rv = rv;
        this.rvLike = rvLike;
        this.springLayout = springLayout;
        this.tvCheckAll = tvCheckAll;
        this.subtitleText = subtitleText;
        this.tvNull = tvNull;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShelfHistoryBinding bind(@NonNull View rootView) {
        int id;
        // A break from any step skips the return and lands at the error code after the block, with
        // id still naming the failed lookup.
        missingId: {
            // Setting id before each search is what lets the error path report which ID was
            // absent; when several are absent, the first one in this order is reported.
            id = R.id.iv;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_scroll_top;
            ImageView ivScrollTop = rootView.findViewById(id);
            if (ivScrollTop == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout section1 = rootView.findViewById(id);
            if (section1 == null) {
                break missingId;
            }

            id = R.id.ll3;
            LinearLayout section2 = rootView.findViewById(id);
            if (section2 == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout llLike = rootView.findViewById(id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.nsv_null;
            SpringScrollView nsvNull = rootView.findViewById(id);
            if (nsvNull == null) {
                break missingId;
            }

            id = R.id.rv;
            SpaceRecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.rv_like;
            RecyclerView rvLike = rootView.findViewById(id);
            if (rvLike == null) {
                break missingId;
            }

            id = R.id.springLayout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }

            id = R.id.tv_check_all;
            TextView tvCheckAll = rootView.findViewById(id);
            if (tvCheckAll == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = rootView.findViewById(id);
            if (tvNull == null) {
                break missingId;
            }

            id = R.id.iv_check_all;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all lookups pass, so a root of another class
            // gives a ClassCastException instead of the missing-view error.
            return new FragmentShelfHistoryBinding((RelativeLayout) rootView, backButton, ivScrollTop, section1, section2, llBottom, llLike, nsvNull, rv, rvLike, springLayout, tvCheckAll, subtitleText, tvNull, closeButton);
        }
        // Converts the numeric ID into its package:type/entry name; for example, an absent
        // R.id.ll3 yields a message ending in that entry's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
