/*
 * Binds the payment-result dialog: bind finds nine children of a FrameLayout root, mostly
 * TextViews plus one ImageView and one plain View, and the constructor stores each in a final
 * field. Lookups run in a fixed order, and the first id not found stops them and throws a
 * NullPointerException naming it. As a result, a built binding never holds a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/dialog_pay_result.xml}.
 */
public final class DialogPayResultBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to FrameLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as a TextView, so id bg_header must resolve to a TextView or subclass, or the lookup
     * throws ClassCastException.
     */
    @NonNull
    public final TextView bgHeader;

    @NonNull
    public final ImageView ivPayIcon;

    @NonNull
    public final TextView payMessage;

    @NonNull
    public final TextView payMessageHint;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * title and tvSubTitle come from the distinct ids title and tv_sub_title.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Typed only as View, so a view of any class with id view_line binds here.
     */
    @NonNull
    public final View viewLine;

    public DialogPayResultBinding(@NonNull FrameLayout rootView,
            @NonNull TextView bgHeader,
            @NonNull ImageView ivPayIcon,
            @NonNull TextView payMessage,
            @NonNull TextView payMessageHint,
            @NonNull TextView tvSubTitle,
            @NonNull TextView title,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.bgHeader = bgHeader;
        this.ivPayIcon = ivPayIcon;
        this.payMessage = payMessage;
        this.payMessageHint = payMessageHint;
        this.tvSubTitle = tvSubTitle;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayResultBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left either by the final return on success or by a break on the
        // first null lookup, which leaves id naming that view.
        missingId: {
            id = R.id.bg_header;
            TextView bgHeader = rootView.findViewById(id);
            if (bgHeader == null) {
                break missingId;
            }

            id = R.id.iv_pay_icon;
            ImageView ivPayIcon = rootView.findViewById(id);
            if (ivPayIcon == null) {
                break missingId;
            }

            id = R.id.pay_message;
            TextView payMessage = rootView.findViewById(id);
            if (payMessage == null) {
                break missingId;
            }

            id = R.id.pay_message_hint;
            TextView payMessageHint = rootView.findViewById(id);
            if (payMessageHint == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new DialogPayResultBinding((FrameLayout) rootView, bgHeader, ivPayIcon, payMessage, payMessageHint, tvSubTitle, title, tvCancel, tvConfirm, viewLine);
        }
        // For example, if pay_message_hint is absent, bg_header through pay_message were found,
        // the five later ids are never searched, and the message carries pay_message_hint's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
