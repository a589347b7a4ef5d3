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
    public Function0<Unit> onConfirm;

    public PayResultDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View view = activity.getLayoutInflater().inflate(2131427488, null, false);
        int missingId = 2131230881;
        TextView tvHeader = (TextView) view.findViewById(2131230881);
        if (tvHeader != null) {
            missingId = 2131231047;
            ImageView ivIcon = (ImageView) view.findViewById(2131231047);
            if (ivIcon != null) {
                missingId = 2131231986;
                TextView tvMessage = (TextView) view.findViewById(2131231986);
                if (tvMessage != null) {
                    missingId = 2131231987;
                    TextView tvHint = (TextView) view.findViewById(2131231987);
                    if (tvHint != null) {
                        missingId = 2131232134;
                        TextView tvSubTitle = (TextView) view.findViewById(2131232134);
                        if (tvSubTitle != null) {
                            missingId = R.id.title;
                            TextView tvTitle = (TextView) view.findViewById(R.id.title);
                            if (tvTitle != null) {
                                missingId = 2131232342;
                                TextView tvCancel = (TextView) view.findViewById(2131232342);
                                if (tvCancel != null) {
                                    missingId = 2131232345;
                                    TextView tvConfirm = (TextView) view.findViewById(2131232345);
                                    if (tvConfirm != null) {
                                        missingId = 2131232424;
                                        View divider = view.findViewById(2131232424);
                                        if (divider != null) {
                                            FrameLayout root = (FrameLayout) view;
                                            DialogPayResultBinding bind = new DialogPayResultBinding(root, tvHeader, ivIcon,
                                                    tvMessage, tvHint, tvSubTitle, tvTitle, tvCancel, tvConfirm, divider);
                                            Intrinsics.checkNotNullExpressionValue(bind, "DialogPayResultBinding.i\u2026(activity.layoutInflater)");
                                            this.binding = bind;
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            DialogHelper dialogHelper = new DialogHelper(activity, root, 17);
                                            dialogHelper.canceledOnTouchOutside = false;
                                            dialogHelper.setCancelable(false);
                                            dialogHelper.setSize(true, false);
                                            dialogHelper.apply();
                                            this.dialog = dialogHelper;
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void show() {
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if ((valueOf != null && valueOf.intValue() == 2131232342) || (valueOf != null && valueOf.intValue() == 2131232345)) {
            Function0<Unit> confirmAction = this.onConfirm;
            if (confirmAction != null) {
                confirmAction.invoke();
            }
            this.dialog.dismiss();
        }
    }
}
