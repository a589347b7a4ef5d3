/*
 * Holds typed references to the views of the password login layout, so callers avoid repeated
 * lookups. The inflate overloads build the view tree from the layout and pass it to bind. bind
 * finds each required child by id in a fixed order, then either builds the binding or throws with
 * the first id it could not find. bind also works alone on a tree that was inflated elsewhere, and
 * getRoot returns that tree's top view.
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
 * View binding for {@code res/layout/activity_login_password.xml}.
 */
public final class ActivityLoginPasswordBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind gets it by casting the view it was given, so the layout's
     * root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivMobileClear;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivPasswordClear;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvProtocol;

    /**
     * Stores the views as given and checks none of them. Only bind verifies that each one was
     * found, so code that calls this constructor directly must supply non-null views itself.
     */
    public ActivityLoginPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView ivBack,
            @NonNull EditText etMobile,
            @NonNull ImageView ivMobileClear,
            @NonNull EditText etPassword,
            @NonNull ImageView ivPasswordClear,
            @NonNull TextView tvForget,
            @NonNull TextView tvLogin,
            @NonNull TextView tvProtocol) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.etMobile = etMobile;
        this.ivMobileClear = ivMobileClear;
        this.etPassword = etPassword;
        this.ivPasswordClear = ivPasswordClear;
        this.tvForget = tvForget;
        this.tvLogin = tvLogin;
        this.tvProtocol = tvProtocol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout_ attributes have no container
     * to produce layout params from.
     */
    @NonNull
    public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Attaching
        // is done by hand below, so the view handed to bind is the layout's own root, not the
        // parent. The parent is still passed so the root gets layout params that suit it.
        View root = inflater.inflate(R.layout.activity_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required view under rootView. The order of the checks decides which id is
     * reported when several are missing.
     */
    @NonNull
    public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so when a lookup returns null and breaks out of this
        // block, id still names that view. For example, if fl is found but iv_back is not, the
        // block exits with id equal to R.id.iv_back, and the message below names iv_back.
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

            id = R.id.et_mobile;
            EditText etMobile = rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.iv_mobile_clear;
            ImageView ivMobileClear = rootView.findViewById(id);
            if (ivMobileClear == null) {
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

            id = R.id.tv_forget;
            TextView tvForget = rootView.findViewById(id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast comes last, so a root of the
            // wrong type shows up as a ClassCastException only after every id was found.
            return new ActivityLoginPasswordBinding((LinearLayout) rootView, fl, ivBack, etMobile, ivMobileClear, etPassword, ivPasswordClear, tvForget, tvLogin, tvProtocol);
        }
        // Turns the numeric id into its resource name, in the form package:id/entry, so the error
        // names the missing view. The exception thrown is a NullPointerException that carries that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
