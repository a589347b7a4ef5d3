/*
 * Holds final references to a LinearLayout root and two TextViews, tv and tvBt. bind looks them up
 * by id in that order and returns an instance, or throws naming the first id it did not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/item_home_recommend_bottom.xml}.
 */
public final class ItemHomeRecommendBottomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvBt;

    public ItemHomeRecommendBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv,
            @NonNull TextView tvBt) {
        this.rootView = rootView;
        this.tv = tv;
        this.tvBt = tvBt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendBottomBinding bind(@NonNull View rootView) {
        int id;
        // A null from either lookup breaks here with id unchanged, so the error below reports
        // exactly that view.
        missingId: {
            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_bt;
            TextView tvBt = rootView.findViewById(id);
            if (tvBt == null) {
                break missingId;
            }

            // The root is kept only as rootView and must be a LinearLayout for the cast to
            // succeed.
            return new ItemHomeRecommendBottomBinding((LinearLayout) rootView, tv, tvBt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
