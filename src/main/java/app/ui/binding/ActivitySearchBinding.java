/*
 * Binds the activity_search layout to a LinearLayout root and sixteen required children. These
 * include an EditText, several RecyclerViews, a TagView, a SpringLayout and a SpringScrollView.
 * inflate produces the view tree and calls bind. bind resolves each ID in a fixed order and builds
 * the binding only after every lookup returns non-null. Otherwise it throws a NullPointerException
 * naming the first missing ID. Every field is final and non-null, so code holding a binding can
 * use any view without checking it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;
import com.shulin.tools.widget.tag.TagView;

/**
 * View binding for {@code res/layout/activity_search.xml}.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; all other fields are descendants of it or, if
     * an ID matches the root itself, the root.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout fl;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivSearchClear;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final SpringLayout sl;

    @NonNull
    public final LinearLayout llHot;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final ImageView ivOptions;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final RecyclerView rvHot;

    @NonNull
    public final FrameLayout llAd;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final RecyclerView rvLike;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SpringScrollView nsvNull;

    /**
     * Assigns the seventeen references in argument order; no lookup or validation happens here, so
     * direct callers must pass views from the matching layout.
     */
    public ActivitySearchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fl,
            @NonNull LinearLayout ll,
            @NonNull EditText etSearch,
            @NonNull ImageView ivSearchClear,
            @NonNull TextView tvCancel,
            @NonNull SpringLayout sl,
            @NonNull LinearLayout llHot,
            @NonNull LinearLayout llHistory,
            @NonNull ImageView ivOptions,
            @NonNull TagView tagView,
            @NonNull RecyclerView rvHot,
            @NonNull FrameLayout llAd,
            @NonNull LinearLayout llLike,
            @NonNull RecyclerView rvLike,
            @NonNull RecyclerView rv,
            @NonNull SpringScrollView nsvNull) {
        this.rootView = rootView;
        this.fl = fl;
        this.ll = ll;
        this.etSearch = etSearch;
        this.ivSearchClear = ivSearchClear;
        this.tvCancel = tvCancel;
        this.sl = sl;
        this.llHot = llHot;
        this.llHistory = llHistory;
        this.ivOptions = ivOptions;
        this.tagView = tagView;
        this.rvHot = rvHot;
        this.llAd = llAd;
        this.llLike = llLike;
        this.rvLike = rvLike;
        this.rv = rv;
        this.nsvNull = nsvNull;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload without a parent; the root is inflated detached and without layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is hard-coded to false, so attaching depends only on attachToParent, which
        // requires a non-null parent when true.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block used as a single exit for all sixteen failure checks; id is updated
        // before each lookup so the error path knows which one failed.
        missingId: {
            id = R.id.fl;
            // The ID fl is resolved to a LinearLayout here, and findViewById's result is cast to
            // whatever type the local declares. A layout change to a different view class
            // therefore surfaces as ClassCastException, not as a missing-view error.
            LinearLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_clear;
            ImageView ivSearchClear = rootView.findViewById(id);
            if (ivSearchClear == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // SpringLayout comes from an external widget package; its lookup and null check follow
            // the same pattern as the platform views.
            id = R.id.sl;
            SpringLayout sl = rootView.findViewById(id);
            if (sl == null) {
                break missingId;
            }

            id = R.id.ll_hot;
            LinearLayout llHot = rootView.findViewById(id);
            if (llHot == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.iv_options;
            ImageView ivOptions = rootView.findViewById(id);
            if (ivOptions == null) {
                break missingId;
            }

            id = R.id.tag_view;
            TagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.rv_hot;
            RecyclerView rvHot = rootView.findViewById(id);
            if (rvHot == null) {
                break missingId;
            }

            // The ID ll_ad is resolved as a FrameLayout, while the neighbouring ll IDs are
            // LinearLayouts; the declared type here must match the layout element.
            id = R.id.ll_ad;
            FrameLayout llAd = rootView.findViewById(id);
            if (llAd == null) {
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

            // rv is checked after rv_hot and rv_like, so if all three were missing the error would
            // name rv_hot.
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

            // Reached only when all sixteen children were found; the root cast needs a
            // LinearLayout at the top of the layout.
            return new ActivitySearchBinding((LinearLayout) rootView, fl, ll, etSearch, ivSearchClear, tvCancel, sl, llHot, llHistory, ivOptions, tagView, rvHot, llAd, llLike, rvLike, rv, nsvNull);
        }
        // Converts the recorded integer ID into its resource name so the exception identifies the
        // missing element by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
