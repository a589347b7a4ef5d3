/*
 * Binds the activity_safe_change_password layout to typed fields for a LinearLayout root and eight
 * children. inflate builds the tree and passes it to bind, which looks up each child by ID and
 * either builds the binding or throws on the first ID it cannot find. Several fields are named
 * differently from the resource IDs they are resolved from, so field names cannot be used to guess
 * the ID.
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
 * View binding for {@code res/layout/activity_safe_change_password.xml}.
 */
public final class ActivitySafeChangePasswordBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    /**
     * Populated from the view with ID iv_back, not from an ID named after the field.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivPasswordClear;

    @NonNull
    public final TextView tvFinish;

    /**
     * Stores the nine references as given; bind is the only shown caller and guarantees they are
     * all non-null.
     */
    public ActivitySafeChangePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView iconImage,
            @NonNull TextView tvMobile,
            @NonNull EditText etVerifyCode,
            @NonNull TextView tvResend,
            @NonNull EditText etPassword,
            @NonNull ImageView ivPasswordClear,
            @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.fl = fl;
        this.iconImage = iconImage;
        this.tvMobile = tvMobile;
        this.etVerifyCode = etVerifyCode;
        this.tvResend = tvResend;
        this.etPassword = etPassword;
        this.ivPasswordClear = ivPasswordClear;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySafeChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller is responsible for placing the
        // returned root in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySafeChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching; when attachToParent is true, parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_safe_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySafeChangePasswordBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block, skipping the constructor call and
        // falling through to the throw with id still set to the failing ID.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            // The IDs in this layout use underscore names, so a rename in the layout file must be
            // matched here or bind will throw at runtime.
            id = R.id.iv_back;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.et_verify_code;
            EditText etVerifyCode = rootView.findViewById(id);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.tv_resend;
            TextView tvResend = rootView.findViewById(id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_password_clear;
            ImageView ivPasswordClear = rootView.findViewById(id);
            if (ivPasswordClear == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            // Runs only when all eight lookups succeeded; the root cast fails with
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new ActivitySafeChangePasswordBinding((LinearLayout) rootView, fl, iconImage, tvMobile, etVerifyCode, tvResend, etPassword, ivPasswordClear, tvFinish);
        }
        // getResourceName gives the full package:type/entry name of the missing ID, for example
        // the iv_password_clear entry if that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
