/*
 * Binds the views of the SMS code verification layout: back button, a text showing the number, a
 * code input, a resend text and a login button. inflate creates the tree and passes it to bind.
 * bind fetches the six children in turn and either wraps them with the root or throws for the
 * first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/activity_login_sms_verify.xml}.
 */
public final class ActivityLoginSmsVerifyBinding implements ViewBinding {
    /**
     * Obtained by casting the view given to bind, so the layout root has to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final EditText et;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final TextView tvLogin;

    /**
     * Assigns the given views unchecked. Only bind ensures they were all found.
     */
    public ActivityLoginSmsVerifyBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView ivBack,
            @NonNull TextView tvMobile,
            @NonNull EditText et,
            @NonNull TextView tvResend,
            @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.tvMobile = tvMobile;
        this.et = et;
        this.tvResend = tvResend;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, using parent only for layout params, then added to parent
     * by hand when attachToParent is true. This way bind always works on the layout's root.
     */
    @NonNull
    public static ActivityLoginSmsVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_sms_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginSmsVerifyBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break out of this labelled block leaves the
        // failing id in place. If tv_mobile is missing, for example, fl and iv_back were found,
        // and the error reports tv_mobile.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.et;
            EditText et = rootView.findViewById(id);
            if (et == null) {
                break missingId;
            }

            id = R.id.tv_resend;
            TextView tvResend = rootView.findViewById(id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            // Runs only after all six lookups found a view. The LinearLayout cast comes last.
            return new ActivityLoginSmsVerifyBinding((LinearLayout) rootView, fl, ivBack, tvMobile, et, tvResend, tvLogin);
        }
        // The numeric id is converted to its package:id/entry name for the message of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
