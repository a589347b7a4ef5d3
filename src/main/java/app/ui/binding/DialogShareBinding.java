/*
 * Binds the share dialog: a LinearLayout root holding a RecyclerView and a cancel text. inflate
 * builds the layout and passes it to bind, which checks both ids in order and throws a
 * NullPointerException naming the first missing one. A built binding therefore always has both
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/dialog_share.xml}.
 */
public final class DialogShareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvShareCancel;

    public DialogShareBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv,
            @NonNull TextView tvShareCancel) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvShareCancel = tvShareCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching by hand keeps root as the layout's own root rather
        // than the parent that LayoutInflater returns when attaching. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_share_cancel;
            TextView tvShareCancel = rootView.findViewById(id);
            if (tvShareCancel == null) {
                break missingId;
            }

            return new DialogShareBinding((LinearLayout) rootView, rv, tvShareCancel);
        }
        // If rv is missing, tv_share_cancel is never looked up and the message names rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
