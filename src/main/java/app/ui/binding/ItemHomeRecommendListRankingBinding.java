/*
 * Keeps final references to a ConstraintLayout root and six children of a ranking list item: a
 * title image, two text views, the llMore layout, a plain View named arrow and a ViewPager. bind
 * finds them by id in that order and returns a filled instance, or throws naming the first id it
 * did not find. getRoot returns the root that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/item_home_recommend_content_view_7.xml}.
 */
public final class ItemHomeRecommendListRankingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTitImg;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final LinearLayout llMore;

    /**
     * Typed as plain View, so any widget with the arrow id satisfies the lookup.
     */
    @NonNull
    public final View arrow;

    /**
     * Typed as a ViewPager; a view with id vp of another class fails at the assignment in bind
     * with ClassCastException.
     */
    @NonNull
    public final ViewPager vp;

    public ItemHomeRecommendListRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTitImg,
            @NonNull TextView tv,
            @NonNull TextView tvSubTitle,
            @NonNull LinearLayout llMore,
            @NonNull View arrow,
            @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.ivTitImg = ivTitImg;
        this.tv = tv;
        this.tvSubTitle = tvSubTitle;
        this.llMore = llMore;
        this.arrow = arrow;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendListRankingBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is reassigned before each lookup and each null breaks out, so the error
        // path knows which view was absent.
        missingId: {
            id = R.id.iv_tit_img;
            ImageView ivTitImg = rootView.findViewById(id);
            if (ivTitImg == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.arrow;
            View arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }

            return new ItemHomeRecommendListRankingBinding((ConstraintLayout) rootView, ivTitImg, tv, tvSubTitle, llMore, arrow, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, with ll_more missing the message ends in id/ll_more, and arrow and vp are
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
