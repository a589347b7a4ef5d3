/*
 * Binds the views of the layout where privacy mode is closed: an image, a VerifyCodeView input and
 * a next button, all under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up four ids in order and either returns the binding or throws naming the first
 * missing one.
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
import com.shulin.tools.widget.VerifyCodeView;

/**
 * View binding for {@code res/layout/activity_privacy_close.xml}.
 */
public final class ActivityPrivacyCloseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView image;

    /**
     * Typed as VerifyCodeView, so a view of another type under R.id.et fails the lookup's implicit
     * cast with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final VerifyCodeView et;

    @NonNull
    public final TextView tvNext;

    /**
     * Assigns the views unchecked. The NonNull guarantees come from the checks in bind.
     */
    public ActivityPrivacyCloseBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView image,
            @NonNull VerifyCodeView et,
            @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.fl = fl;
        this.image = image;
        this.et = et;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params. When attachToParent is true
        // it is added to parent by hand, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.activity_privacy_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyCloseBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being sought when a lookup returns null and breaks out. If image is
        // missing, for example, the error names image, because fl was already found.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.et;
            VerifyCodeView et = rootView.findViewById(id);
            if (et == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            // Only reached when all four lookups found views. The root must be a LinearLayout for
            // the cast to succeed.
            return new ActivityPrivacyCloseBinding((LinearLayout) rootView, fl, image, et, tvNext);
        }
        // Converts the failing id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
