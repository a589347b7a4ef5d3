/*
 * Binds the views of the privacy password entry layout: a close icon, a VerifyCodeView input and a
 * text, under a LinearLayout root. inflate builds the tree and hands it to bind. bind resolves
 * four ids in order and throws for the first that is absent; otherwise it returns the binding.
 * getRoot returns that root.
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
 * View binding for {@code res/layout/activity_privacy_password.xml}.
 */
public final class ActivityPrivacyPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView close;

    /**
     * Looked up under R.id.et as a VerifyCodeView. A view of another type there fails with
     * ClassCastException at the lookup.
     */
    @NonNull
    public final VerifyCodeView et;

    @NonNull
    public final TextView tv;

    /**
     * Takes the views as given without checking them. bind is the method that guarantees they were
     * all found.
     */
    public ActivityPrivacyPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView close,
            @NonNull VerifyCodeView et,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.fl = fl;
        this.close = close;
        this.et = et;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root, not the parent. Attaching
        // happens by hand afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_privacy_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPasswordBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each findViewById, so a null result breaks out with id naming that
        // view. For example, if only tv is missing, the first three checks pass and the error
        // names tv.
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

            id = R.id.et;
            VerifyCodeView et = rootView.findViewById(id);
            if (et == null) {
                break missingId;
            }

            // Last of the four lookups, so it is reported only when the three before it succeeded.
            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // Reached only after every lookup found a view. The cast requires a LinearLayout root.
            return new ActivityPrivacyPasswordBinding((LinearLayout) rootView, fl, close, et, tv);
        }
        // Gives the missing id's package:id/entry name to the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
