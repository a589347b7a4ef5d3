/*
 * Binds the views of the privacy mode layout: a close icon, a title and an open button under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind checks four ids in
 * sequence and either returns the binding or throws with the first id it could not resolve.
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
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/activity_privacy_mode.xml}.
 */
public final class ActivityPrivacyModeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    /**
     * Unlike the fields in most other bindings here, this name carries no type prefix, but it is
     * still an ImageView looked up under R.id.close.
     */
    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvOpen;

    /**
     * Stores the four views and the root without checks. Only bind ensures they exist.
     */
    public ActivityPrivacyModeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView close,
            @NonNull TextView tvTitle,
            @NonNull TextView tvOpen) {
        this.rootView = rootView;
        this.fl = fl;
        this.close = close;
        this.tvTitle = tvTitle;
        this.tvOpen = tvOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the layout's root. Adding it to
        // parent happens below, only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_privacy_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyModeBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id records the id being sought, so the first null result leaves that
        // id for the error. If tv_title is missing, for example, the error names tv_title, because
        // fl and close were found.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            // Runs only when all four lookups returned views. The root must be a LinearLayout.
            return new ActivityPrivacyModeBinding((LinearLayout) rootView, fl, close, tvTitle, tvOpen);
        }
        // Resolves the failing numeric id to its package:id/entry name for the thrown
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
