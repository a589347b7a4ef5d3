/*
 * Binds the download fragment layout: a bottom bar with check-all and delete controls, a
 * SpringLayout with a list, and a scroll view holding a second list. A binding comes either from
 * inflate, which builds the layout and then delegates to bind, or from bind on a root that is
 * already inflated. bind looks up every child in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find, so every field of a returned binding is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

/**
 * View binding for {@code res/layout/fragment_download.xml}.
 */
public final class FragmentDownloadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCheckAll;

    @NonNull
    public final ImageView ivCheckAll;

    @NonNull
    public final TextView tvCheckAll;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SpringScrollView nsvNull;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final RecyclerView rvLike;

    public FragmentDownloadBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llCheckAll,
            @NonNull ImageView ivCheckAll,
            @NonNull TextView tvCheckAll,
            @NonNull LinearLayout llDelete,
            @NonNull ImageView ivDelete,
            @NonNull TextView tvDelete,
            @NonNull SpringLayout springLayout,
            @NonNull RecyclerView rv,
            @NonNull SpringScrollView nsvNull,
            @NonNull LinearLayout llLike,
            @NonNull RecyclerView rvLike) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.llCheckAll = llCheckAll;
        this.ivCheckAll = ivCheckAll;
        this.tvCheckAll = tvCheckAll;
        this.llDelete = llDelete;
        this.ivDelete = ivDelete;
        this.tvDelete = tvDelete;
        this.springLayout = springLayout;
        this.rv = rv;
        this.nsvNull = nsvNull;
        this.llLike = llLike;
        this.rvLike = rvLike;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root while still letting a
        // non-null parent supply its layout params. Attaching is done by addView, so parent must
        // be non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown while the root
        // stays added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Every failed check breaks out of this labeled block; only a fully resolved set of views
        // reaches the return inside it.
        missingId: {
            id = R.id.ll_bottom;
            // findViewById searches rootView and all its descendants, and its generic result is
            // cast to the local's type. A view of the wrong class under this id throws
            // ClassCastException here instead of being reported as missing.
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_check_all;
            LinearLayout llCheckAll = rootView.findViewById(id);
            if (llCheckAll == null) {
                break missingId;
            }

            id = R.id.iv_check_all;
            ImageView ivCheckAll = rootView.findViewById(id);
            if (ivCheckAll == null) {
                break missingId;
            }

            id = R.id.tv_check_all;
            TextView tvCheckAll = rootView.findViewById(id);
            if (tvCheckAll == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = rootView.findViewById(id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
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

            id = R.id.nsv_null;
            SpringScrollView nsvNull = rootView.findViewById(id);
            if (nsvNull == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout llLike = rootView.findViewById(id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.rv_like;
            RecyclerView rvLike = rootView.findViewById(id);
            if (rvLike == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so rootView must be a RelativeLayout.
            return new FragmentDownloadBinding((RelativeLayout) rootView, llBottom, llCheckAll, ivCheckAll, tvCheckAll, llDelete, ivDelete, tvDelete, springLayout, rv, nsvNull, llLike, rvLike);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so an absent
        // rv_like is reported by a name ending in id/rv_like rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
