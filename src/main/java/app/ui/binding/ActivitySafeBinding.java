/*
 * Binds the activity_safe layout, whose root is a LinearLayout, to thirteen typed fields: the root
 * plus twelve children found by ID. Both inflate overloads delegate to bind, which resolves the
 * children in constructor-argument order and only then calls the constructor. Because bind stops
 * at the first null lookup, a binding object always has every field set. A layout that lacks any
 * of these IDs cannot be bound at all and makes bind throw instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/activity_safe.xml}.
 */
public final class ActivitySafeBinding implements ViewBinding {
    /**
     * Same instance as the view given to bind; getRoot returns it, so the root and the child
     * fields come from one view tree.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout clMobile;

    @NonNull
    public final TextView tvStatusMobile;

    @NonNull
    public final ConstraintLayout clWx;

    @NonNull
    public final TextView tvStatusWx;

    @NonNull
    public final ConstraintLayout clQq;

    @NonNull
    public final TextView tvStatusQq;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final ConstraintLayout clPassword;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final ConstraintLayout clCancel;

    /**
     * Plain field assignment in the same order as the lookups in bind; it checks nothing, so
     * non-null arguments are the caller's responsibility when it is used directly.
     */
    public ActivitySafeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView ivBack,
            @NonNull ConstraintLayout clMobile,
            @NonNull TextView tvStatusMobile,
            @NonNull ConstraintLayout clWx,
            @NonNull TextView tvStatusWx,
            @NonNull ConstraintLayout clQq,
            @NonNull TextView tvStatusQq,
            @NonNull LinearLayout ll,
            @NonNull ConstraintLayout clPassword,
            @NonNull TextView tvPassword,
            @NonNull ConstraintLayout clCancel) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.clMobile = clMobile;
        this.tvStatusMobile = tvStatusMobile;
        this.clWx = clWx;
        this.tvStatusWx = tvStatusWx;
        this.clQq = clQq;
        this.tvStatusQq = tvStatusQq;
        this.ll = ll;
        this.clPassword = clPassword;
        this.tvPassword = tvPassword;
        this.clCancel = clCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates without a parent, so the root is created detached and
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself here; attachToParent decides separately whether
        // addView runs, which means a null parent with attachToParent true cannot be attached.
        View root = inflater.inflate(R.layout.activity_safe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySafeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run one at a time in the fixed order below, so when several views are missing
        // only the first one in that order is reported.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // findViewById searches the root and its descendants and casts the result to the
            // declared local type, so a view with this ID but a different class fails with
            // ClassCastException rather than the missing-view error.
            id = R.id.clMobile;
            ConstraintLayout clMobile = rootView.findViewById(id);
            if (clMobile == null) {
                break missingId;
            }

            id = R.id.tvStatusMobile;
            TextView tvStatusMobile = rootView.findViewById(id);
            if (tvStatusMobile == null) {
                break missingId;
            }

            id = R.id.clWx;
            ConstraintLayout clWx = rootView.findViewById(id);
            if (clWx == null) {
                break missingId;
            }

            id = R.id.tvStatusWx;
            TextView tvStatusWx = rootView.findViewById(id);
            if (tvStatusWx == null) {
                break missingId;
            }

            id = R.id.clQq;
            ConstraintLayout clQq = rootView.findViewById(id);
            if (clQq == null) {
                break missingId;
            }

            id = R.id.tvStatusQq;
            TextView tvStatusQq = rootView.findViewById(id);
            if (tvStatusQq == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.clPassword;
            ConstraintLayout clPassword = rootView.findViewById(id);
            if (clPassword == null) {
                break missingId;
            }

            id = R.id.tvPassword;
            TextView tvPassword = rootView.findViewById(id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.clCancel;
            ConstraintLayout clCancel = rootView.findViewById(id);
            if (clCancel == null) {
                break missingId;
            }

            // Reached only if all twelve lookups returned non-null. The root cast requires the
            // layout's top element to be a LinearLayout.
            return new ActivitySafeBinding((LinearLayout) rootView, fl, ivBack, clMobile, tvStatusMobile, clWx, tvStatusWx, clQq, tvStatusQq, ll, clPassword, tvPassword, clCancel);
        }
        // id still holds the ID whose lookup broke out of the block, so this name always
        // identifies the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
