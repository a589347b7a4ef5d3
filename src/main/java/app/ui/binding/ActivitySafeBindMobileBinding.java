/*
 * Gives typed access to the views of the activity_safe_bind_mobile layout. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up seven required children by resource ID,
 * and the constructor stores them in final fields. A binding therefore exists only after every one
 * of those IDs was found under a LinearLayout root. The first ID that is missing stops the process
 * with a NullPointerException that names it.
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
 * View binding for {@code res/layout/activity_safe_bind_mobile.xml}.
 */
public final class ActivitySafeBindMobileBinding implements ViewBinding {
    /**
     * The view that bind received, cast to LinearLayout, so it is the same object the caller
     * inflated or passed in.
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
    public final EditText etVerifyCode;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final TextView tvFinish;

    /**
     * Only stores the references and does no lookup or null check, so code that calls it directly
     * instead of bind must supply matching views itself.
     */
    public ActivitySafeBindMobileBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView ivBack,
            @NonNull EditText etMobile,
            @NonNull ImageView ivMobileClear,
            @NonNull EditText etVerifyCode,
            @NonNull TextView tvResend,
            @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.etMobile = etMobile;
        this.ivMobileClear = ivMobileClear;
        this.etVerifyCode = etVerifyCode;
        this.tvResend = tvResend;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySafeBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySafeBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only to build layout params;
        // attaching happens separately below and needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_safe_bind_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySafeBindMobileBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path while id
        // still holds the ID being searched for. For example, if etMobile is absent, the break
        // leaves id equal to R.id.etMobile and the message names that resource.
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

            id = R.id.etMobile;
            EditText etMobile = rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.ivMobileClear;
            ImageView ivMobileClear = rootView.findViewById(id);
            if (ivMobileClear == null) {
                break missingId;
            }

            id = R.id.etVerifyCode;
            EditText etVerifyCode = rootView.findViewById(id);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.tvResend;
            TextView tvResend = rootView.findViewById(id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails with
            // ClassCastException before a binding is built.
            return new ActivitySafeBindMobileBinding((LinearLayout) rootView, fl, ivBack, etMobile, ivMobileClear, etVerifyCode, tvResend, tvFinish);
        }
        // Converts the integer ID into its package:type/entry resource name so the exception
        // message is readable rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
