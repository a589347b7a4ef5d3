/*
 * Shows a pay-result message box with outside touches and cancelling turned off. The constructor
 * inflates the layout and wires both buttons to onClick. show displays the box only when it is not
 * already visible, and either button runs the optional onConfirm action before dismissing.
 */
package app.checkout.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.DialogPayResultBinding;
import app.ui.dialog.DialogHelper;
import app.track.ClickTracker;

import com.fendedex.comic.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PayResultDialog implements View.OnClickListener {
    public final DialogPayResultBinding binding;
    public DialogHelper dialog;
    /**
     * Run by both the cancel and the confirm button; when it is null, a button tap only dismisses.
     */
    public Function0<Unit> onConfirm;

    public PayResultDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_pay_result, null, false);
        // Each lookup first moves missingId to that view's id, so the exception below names the
        // first view absent from the layout.
        int missingId = R.id.bg_header;
        TextView tvHeader = (TextView) view.findViewById(R.id.bg_header);
        if (tvHeader != null) {
            missingId = R.id.iv_pay_icon;
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_pay_icon);
            if (ivIcon != null) {
                missingId = R.id.pay_message;
                TextView tvMessage = (TextView) view.findViewById(R.id.pay_message);
                if (tvMessage != null) {
                    missingId = R.id.pay_message_hint;
                    TextView tvHint = (TextView) view.findViewById(R.id.pay_message_hint);
                    if (tvHint != null) {
                        missingId = R.id.tv_sub_title;
                        TextView tvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
                        if (tvSubTitle != null) {
                            missingId = R.id.title;
                            TextView tvTitle = (TextView) view.findViewById(R.id.title);
                            if (tvTitle != null) {
                                missingId = R.id.tv_cancel;
                                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                                if (tvCancel != null) {
                                    missingId = R.id.tv_confirm;
                                    TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                                    if (tvConfirm != null) {
                                        missingId = R.id.view_line;
                                        View divider = view.findViewById(R.id.view_line);
                                        if (divider != null) {
                                            // The root must be a FrameLayout, or this cast throws
                                            // ClassCastException.
                                            FrameLayout root = (FrameLayout) view;
                                            DialogPayResultBinding bind = new DialogPayResultBinding(root, tvHeader, ivIcon,
                                                    tvMessage, tvHint, tvSubTitle, tvTitle, tvCancel, tvConfirm, divider);
                                            Intrinsics.checkNotNullExpressionValue(bind, "DialogPayResultBinding.i\u2026(activity.layoutInflater)");
                                            this.binding = bind;
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            DialogHelper dialogHelper = new DialogHelper(activity, root, 17);
                                            // Outside touches and cancelling are both turned off,
                                            // which leaves the two buttons as this class's way to
                                            // close the dialog.
                                            dialogHelper.canceledOnTouchOutside = false;
                                            dialogHelper.setCancelable(false);
                                            dialogHelper.setSize(true, false);
                                            dialogHelper.apply();
                                            this.dialog = dialogHelper;
                                            // Only these two views get this listener, which is why
                                            // onClick checks just their ids.
                                            tvCancel.setOnClickListener(this);
                                            tvConfirm.setOnClickListener(this);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void show() {
        // Guarded so that repeated show calls do nothing while the dialog is already visible.
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // A null view gives a null id and matches neither button, so nothing happens beyond
        // tracking.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // Cancel and confirm are handled the same way, so a cancel tap also runs onConfirm.
        if ((valueOf != null && valueOf.intValue() == R.id.tv_cancel) || (valueOf != null && valueOf.intValue() == R.id.tv_confirm)) {
            Function0<Unit> confirmAction = this.onConfirm;
            if (confirmAction != null) {
                confirmAction.invoke();
            }
            // Dismissed after the action runs, whether or not an action was set; if the action
            // throws, the dialog stays open.
            this.dialog.dismiss();
        }
    }
}
