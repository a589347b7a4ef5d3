/*
 * Binds a form with three EditTexts, found under et_mobile, et_password and et_verify_code, inside
 * a ConstraintLayout root. bind looks up ten views in a fixed order and breaks out at the first
 * null so the failing id can be named in a NullPointerException. Only after all lookups succeed
 * does it call the constructor, which assigns the fields, and getRoot returns the root. Field
 * names follow the layout ids, while the constructor's parameter names are generic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class InputDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMobileClear;

    @NonNull
    public final ImageView ivPasswordClear;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvResend;

    public InputDialogBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout wrapperLayout,
                               @NonNull EditText firstInput,
                               @NonNull EditText secondInput,
                               @NonNull EditText thirdInput,
                               @NonNull FrameLayout submitFrame,
                               @NonNull ImageView iconImage,
                               @NonNull ImageView clearImage,
                               @NonNull ImageView eyeImage,
                               @NonNull TextView titleText,
                               @NonNull TextView submitText) {
        this.rootView = rootView;
        // The three inputs are mapped by position: firstInput is the et_mobile view, secondInput
        // is et_password and thirdInput is et_verify_code. If an input is added, keep the argument
        // order in bind matching.
        this.etMobile = firstInput;
        this.etPassword = secondInput;
        this.etVerifyCode = thirdInput;
        this.fl = submitFrame;
        this.ivBack = iconImage;
        this.ivMobileClear = clearImage;
        // ivPasswordClear comes from the eyeImage parameter and tvResend from submitText. bind
        // fills them from iv_password_clear and tv_resend.
        this.ivPasswordClear = eyeImage;
        this.tvFinish = titleText;
        this.tvResend = submitText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InputDialogBinding bind(@NonNull View rootView) {
        // each lookup records its id first, so a missing view is reported by its resource name
        int id;
        missingId: {
            id = R.id.cl_content;
            // Each lookup passes the variable id, so the id reported on failure is always the one
            // just tried.
            ConstraintLayout wrapperLayout = rootView.findViewById(id);
            if (wrapperLayout == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            EditText firstInput = rootView.findViewById(id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText secondInput = rootView.findViewById(id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.et_verify_code;
            EditText thirdInput = rootView.findViewById(id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout submitFrame = rootView.findViewById(id);
            if (submitFrame == null) {
                break missingId;
            }

            id = R.id.iv_back;
            // The view under iv_back is held in the field ivBack, although the parameter is named
            // iconImage.
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.iv_mobile_clear;
            ImageView clearImage = rootView.findViewById(id);
            if (clearImage == null) {
                break missingId;
            }

            id = R.id.iv_password_clear;
            ImageView eyeImage = rootView.findViewById(id);
            if (eyeImage == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_resend;
            TextView submitText = rootView.findViewById(id);
            if (submitText == null) {
                break missingId;
            }

            // Many neighbouring arguments share a type, so a swapped argument here would compile,
            // and the order must match the constructor's parameter list. The cast also throws
            // ClassCastException for any root that is not a ConstraintLayout.
            return new InputDialogBinding((ConstraintLayout) rootView, wrapperLayout, firstInput, secondInput, thirdInput, submitFrame, iconImage, clearImage, eyeImage, titleText, submitText);
        }
        // Example: with every view present except tv_resend, the checks reach the last lookup, id
        // is R.id.tv_resend, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
