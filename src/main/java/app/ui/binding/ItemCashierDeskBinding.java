/*
 * Binds a layout with a ConstraintLayout root and keeps four looked-up children, three ImageViews
 * and one TextView, in public final fields. bind checks them in the order iv_pay_wx, tv_name,
 * reduce, iv_pay_checked_wx and throws a NullPointerException naming the first absent one.
 * Otherwise it builds the object with the root stored twice.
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
 * View binding for {@code res/layout/item_cashier_desk.xml}.
 */
public final class ItemCashierDeskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView. bind does not look it up but casts rootView, so no ID
     * check can fail for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivPayWx;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView reduce;

    @NonNull
    public final ImageView ivPayCheckedWx;

    public ItemCashierDeskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivPayWx,
            @NonNull TextView tvName,
            @NonNull ImageView reduce,
            @NonNull ImageView ivPayCheckedWx) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivPayWx = ivPayWx;
        this.tvName = tvName;
        this.reduce = reduce;
        this.ivPayCheckedWx = ivPayCheckedWx;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashierDeskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_pay_wx;
            ImageView ivPayWx = rootView.findViewById(id);
            if (ivPayWx == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.reduce;
            ImageView reduce = rootView.findViewById(id);
            if (reduce == null) {
                break missingId;
            }

            id = R.id.iv_pay_checked_wx;
            ImageView ivPayCheckedWx = rootView.findViewById(id);
            if (ivPayCheckedWx == null) {
                break missingId;
            }

            // Taken from the root instead of a search, so the constructor receives rootView as
            // both its first and second argument.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ItemCashierDeskBinding((ConstraintLayout) rootView, rootLayout, ivPayWx, tvName, reduce, ivPayCheckedWx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
