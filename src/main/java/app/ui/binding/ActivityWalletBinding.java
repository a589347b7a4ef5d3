/*
 * Wraps a layout with a ConstraintLayout root, exposing a title frame, a back image, a
 * RecyclerView and two text views as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

public final class ActivityWalletBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout container;

    public final TextView emptyText;

    public final RecyclerView itemList;

    public final ImageView iconImage;

    public final TextView footerText;

    public ActivityWalletBinding(
            ConstraintLayout root,
            FrameLayout container,
            ImageView iconImage,
            RecyclerView itemList,
            TextView footerText,
            TextView emptyText) {
        this.root = root;
        this.container = container;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.footerText = footerText;
        this.emptyText = emptyText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Unlike the chained binders, this one checks nothing: findViewById returns null for an absent
     * ID, so any field can be null, and the root cast throws ClassCastException if rootView is not
     * a ConstraintLayout. Each lookup is passed by position, so reordering them changes which
     * field receives which view.
     */
    public static ActivityWalletBinding bind(View rootView) {
        return new ActivityWalletBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.title_bar),
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.rv_recharge),
                rootView.findViewById(R.id.tv_gold_label),
                rootView.findViewById(R.id.tv_gold));
    }
}
