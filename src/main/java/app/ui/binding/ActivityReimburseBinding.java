/*
 * Binds the views of the reimburse layout: back button, a text, contact and content inputs, and a
 * submit button under a ConstraintLayout root. Only bind is offered, so the tree must be inflated
 * by the caller first. bind checks six ids in order and either builds the binding or throws with
 * the first one missing.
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

/**
 * View binding for {@code res/layout/activity_reimburse.xml}.
 */
public final class ActivityReimburseBinding implements ViewBinding {
    /**
     * Comes from casting the view passed to bind, so this layout's root must be a ConstraintLayout
     * rather than the LinearLayout the other bindings expect.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvVip;
    @NonNull
    public final EditText etContact;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Stores the views with no checks. Callers that skip bind must make sure none are null.
     */
    public ActivityReimburseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
            @NonNull ImageView ivBack, @NonNull TextView tvVip, @NonNull EditText etContact,
            @NonNull EditText etContent, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.tvVip = tvVip;
        this.etContact = etContact;
        this.etContent = etContent;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires an already inflated tree; without inflate helpers, attaching to a parent is left to
     * the caller.
     */
    @NonNull
    public static ActivityReimburseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so a null result breaks out with that id ready for the
        // error. If et_contact is missing, for example, fl, iv_back and tv_vip were found, and the
        // error names et_contact.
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

            id = R.id.tv_vip;
            TextView tvVip = rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.et_contact;
            EditText etContact = rootView.findViewById(id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Runs only when all six lookups found a view. The ConstraintLayout cast comes last.
            return new ActivityReimburseBinding((ConstraintLayout) rootView, fl, ivBack, tvVip, etContact, etContent, tvSubmit);
        }
        // Converts the failing id into its package:id/entry resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
