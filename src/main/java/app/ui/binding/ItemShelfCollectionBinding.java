/*
 * Keeps final references to a ConstraintLayout root and six children of a shelf collection item:
 * the iv image, a plain View v, the ivCheck and ivUpdate images, and title and tag texts. bind
 * finds the children by id in that order, returning a filled instance or throwing with the first
 * missing id's name. The footerLayout field holds the same root again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/item_shelf_collection.xml}.
 */
public final class ItemShelfCollectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Points at the same object as rootView; both hold the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView iv;

    /**
     * Typed as plain View, so the lookup accepts any widget carrying the v id.
     */
    @NonNull
    public final View v;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivUpdate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTag;

    public ItemShelfCollectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView iv,
            @NonNull View v,
            @NonNull ImageView ivCheck,
            @NonNull ImageView ivUpdate,
            @NonNull TextView tvTitle,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.footerLayout = footerLayout;
        this.iv = iv;
        this.v = v;
        this.ivCheck = ivCheck;
        this.ivUpdate = ivUpdate;
        this.tvTitle = tvTitle;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShelfCollectionBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups follow, each breaking out on null with id left pointing at the failed one.
        missingId: {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.v;
            View v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_update;
            ImageView ivUpdate = rootView.findViewById(id);
            if (ivUpdate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout; other types throw
            // ClassCastException before any instance is built.
            ConstraintLayout footerLayout = (ConstraintLayout) rootView;

            return new ItemShelfCollectionBinding((ConstraintLayout) rootView, footerLayout, iv, v, ivCheck, ivUpdate, tvTitle, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If iv_check and tv_tag are both absent, only iv_check is named, because the checks stop
        // at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
