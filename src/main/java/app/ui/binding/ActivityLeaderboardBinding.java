/*
 * Binds the leaderboard layout: a LinearLayout root with a FrameLayout, two image views and two
 * RecyclerViews, rv and rvDe. The inflate overloads build the tree and hand the root to bind,
 * which looks up the five children in constructor order and throws naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/activity_leaderboard.xml}.
 */
public final class ActivityLeaderboardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RecyclerView rvDe;

    public ActivityLeaderboardBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivTitle,
            @NonNull RecyclerView rv,
            @NonNull RecyclerView rvDe) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.rv = rv;
        this.rvDe = rvDe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root bind expects; attaching,
        // when asked, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so a break leaves it naming the failed one.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            // Field ivBack is filled from the view whose id is R.id.ea, so the error for this step
            // names ea.
            id = R.id.ea;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // Both RecyclerViews are required; rvDe is checked after rv, so if both are absent
            // only rv is reported.
            id = R.id.rv_de;
            RecyclerView rvDe = rootView.findViewById(id);
            if (rvDe == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // is another class.
            return new ActivityLeaderboardBinding((LinearLayout) rootView, fl, ivBack, ivTitle, rv, rvDe);
        }
        // For example, a layout with fl but no ea view gives a message ending in id/ea, and
        // iv_title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
