/*
 * Binds the activity_service layout, whose root is a ConstraintLayout, to seven required children.
 * Those include a ConstraintLayout Group and two plain View fields. inflate creates the tree and
 * calls bind, which resolves each child by ID and constructs the binding only when none is
 * missing. Otherwise it throws a NullPointerException naming the first missing ID. Some field
 * names differ from the IDs they are read from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/activity_service.xml}.
 */
public final class ActivityServiceBinding implements ViewBinding {
    /**
     * The root view, cast to ConstraintLayout in bind; unlike the LinearLayout-rooted bindings,
     * getRoot returns this type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView imageView;

    /**
     * Typed as plain View, so the layout element with ID v_service may be any view class without
     * causing a cast failure.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView tvReimburse;

    /**
     * A ConstraintLayout Group sets visibility and elevation for the views it references, so
     * toggling it affects several views at once.
     */
    @NonNull
    public final Group group;

    /**
     * Only stores the eight references; every field is final, so a binding cannot be pointed at
     * different views afterwards.
     */
    public ActivityServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView imageView,
            @NonNull View dividerBottom,
            @NonNull TextView tvService,
            @NonNull View dividerTop,
            @NonNull TextView tvReimburse,
            @NonNull Group group) {
        this.rootView = rootView;
        this.fl = fl;
        this.imageView = imageView;
        this.dividerBottom = dividerBottom;
        this.tvService = tvService;
        this.dividerTop = dividerTop;
        this.tvReimburse = tvReimburse;
        this.group = group;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachToParent true with a null parent cannot reach a
        // successful addView.
        View root = inflater.inflate(R.layout.activity_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            // The ID iv_back fills the field imageView; the field name does not follow the ID.
            id = R.id.iv_back;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.v_service;
            View dividerBottom = rootView.findViewById(id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = rootView.findViewById(id);
            if (tvService == null) {
                break missingId;
            }

            // dividerTop is read from v_reimburse, while dividerBottom above is read from
            // v_service.
            id = R.id.v_reimburse;
            View dividerTop = rootView.findViewById(id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.tv_reimburse;
            TextView tvReimburse = rootView.findViewById(id);
            if (tvReimburse == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            // All seven lookups succeeded by this point; the cast fails with ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ActivityServiceBinding((ConstraintLayout) rootView, fl, imageView, dividerBottom, tvService, dividerTop, tvReimburse, group);
        }
        // id still holds the last ID tried, which is the missing one, and is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
