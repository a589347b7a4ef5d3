/*
 * Keeps final references to the ConstraintLayout root of a category tag item, plus its ImageView
 * iv and TextView tv. bind looks both up by id, iv first, and returns them with the root, or
 * throws naming the first id not found.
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
 * View binding for {@code res/layout/item_home_category_tag.xml}.
 */
public final class ItemHomeCategoryTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind fills both fields from its argument.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tv;

    public ItemHomeCategoryTagBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull ImageView iv,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.layout = layout;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeCategoryTagBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the view that was absent.
        missingId: {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new ItemHomeCategoryTagBinding((ConstraintLayout) rootView, layout, iv, tv);
        }
        // getResourceName gives the id's full package:type/entry name, so a missing tv yields a
        // message ending in id/tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
