/*
 * Looks up ten child views of one inflated layout whose root is a ConstraintLayout and keeps them
 * in public final fields. bind runs the lookups in a fixed order and builds the object only when
 * all of them are present. Otherwise it throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.fendedex.comic.R;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * View binding for {@code res/layout/fragment_video.xml}.
 */
public final class FragmentVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnOpen;

    /**
     * Found under R.id.clOpen by its own lookup rather than taken from the root, even though it
     * has the same class as rootView.
     */
    @NonNull
    public final ConstraintLayout clOpen;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView vipTip;

    /**
     * Declared as plain View, so the lookup accepts any view class under this ID; the same holds
     * for bottomBlackView and vMask.
     */
    @NonNull
    public final View topBlackView;

    @NonNull
    public final View bottomBlackView;

    @NonNull
    public final ViewPager2 vp2;

    @NonNull
    public final View vMask;

    /**
     * Stores the views as given; bind passes them in this parameter order.
     */
    public FragmentVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnOpen,
            @NonNull ConstraintLayout clOpen,
            @NonNull ImageView ivBg,
            @NonNull SpringLayout springLayout,
            @NonNull TextView title,
            @NonNull TextView vipTip,
            @NonNull View topBlackView,
            @NonNull View bottomBlackView,
            @NonNull ViewPager2 vp2,
            @NonNull View vMask) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.clOpen = clOpen;
        this.ivBg = ivBg;
        this.springLayout = springLayout;
        this.title = title;
        this.vipTip = vipTip;
        this.topBlackView = topBlackView;
        this.bottomBlackView = bottomBlackView;
        this.vp2 = vp2;
        this.vMask = vMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that after a break it holds the ID that failed; the
            // order here decides which of several absent IDs is reported.
            id = R.id.btnOpen;
            TextView btnOpen = rootView.findViewById(id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.clOpen;
            ConstraintLayout clOpen = rootView.findViewById(id);
            if (clOpen == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.springLayout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vipTip;
            TextView vipTip = rootView.findViewById(id);
            if (vipTip == null) {
                break missingId;
            }

            id = R.id.topBlackView;
            View topBlackView = rootView.findViewById(id);
            if (topBlackView == null) {
                break missingId;
            }

            id = R.id.bottomBlackView;
            View bottomBlackView = rootView.findViewById(id);
            if (bottomBlackView == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 vp2 = rootView.findViewById(id);
            if (vp2 == null) {
                break missingId;
            }

            id = R.id.vMask;
            View vMask = rootView.findViewById(id);
            if (vMask == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is the last check, so a root of another class throws
            // ClassCastException even when all ten children were found.
            return new FragmentVideoBinding((ConstraintLayout) rootView, btnOpen, clOpen, ivBg, springLayout, title, vipTip, topBlackView, bottomBlackView, vp2, vMask);
        }
        // Turns the failed ID into its full resource name; for example, an absent R.id.vp2
        // produces a message ending in the name of that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
