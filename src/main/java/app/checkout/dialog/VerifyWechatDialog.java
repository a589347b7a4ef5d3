/*
 * Builds a notice that the chosen payment app, WeChat or Alipay, is not installed. It offers a
 * button that opens ServiceChatActivity for customer service, plus a close icon. The constructor
 * inflates the layout, wires both buttons and sets the icon, title and subtitle from the payment
 * channel. onClick then either navigates and dismisses, or only dismisses.
 */
package app.checkout.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.navigation.ActivityNavigator;
import app.ui.binding.DialogVerifyWechatBinding;
import app.ui.dialog.DialogHelper;
import app.track.ClickTracker;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.activity.ServiceChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyWechatDialog implements View.OnClickListener {
    public final Activity activity;
    public final DialogVerifyWechatBinding binding;
    public DialogHelper dialog;

    /**
     * Chooses the app name and icon shown; any value other than WECHAT gets the Alipay text and
     * icon.
     */
    public enum PayChannel {
        WECHAT,
        ALIPAY
    }

    public VerifyWechatDialog(Activity activity, PayChannel payChannel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(payChannel, "type");
        this.activity = activity;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_verify_wechat, null, false);
        // missingId tracks the view being looked up, so the exception below names the first view
        // absent from the layout.
        int missingId = R.id.bg_header;
        TextView tvHeader = (TextView) view.findViewById(R.id.bg_header);
        if (tvHeader != null) {
            missingId = R.id.iv_pay_icon;
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_pay_icon);
            if (ivIcon != null) {
                missingId = R.id.iv_close;
                ImageView btnClose = (ImageView) view.findViewById(R.id.iv_close);
                if (btnClose != null) {
                    missingId = R.id.sub_title;
                    TextView subTitle = (TextView) view.findViewById(R.id.sub_title);
                    if (subTitle != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) view.findViewById(R.id.title);
                        if (title != null) {
                            missingId = R.id.btn_service;
                            TextView btnService = (TextView) view.findViewById(R.id.btn_service);
                            if (btnService != null) {
                                missingId = R.id.view_line;
                                View divider = view.findViewById(R.id.view_line);
                                if (divider != null) {
                                    // The root must be a FrameLayout, or this cast throws
                                    // ClassCastException.
                                    FrameLayout root = (FrameLayout) view;
                                    DialogVerifyWechatBinding bind = new DialogVerifyWechatBinding(root, tvHeader, ivIcon,
                                            btnClose, subTitle, title, btnService, divider);
                                    Intrinsics.checkNotNullExpressionValue(bind, "DialogVerifyWechatBindin\u2026(activity.layoutInflater)");
                                    this.binding = bind;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    DialogHelper dialogHelper = new DialogHelper(activity, root, 17);
                                    // Outside touches and cancelling are turned off, which leaves
                                    // the service button and the close icon as this class's ways
                                    // to close the notice.
                                    dialogHelper.canceledOnTouchOutside = false;
                                    dialogHelper.setCancelable(false);
                                    dialogHelper.setSize(true, false);
                                    dialogHelper.apply();
                                    this.dialog = dialogHelper;
                                    btnService.setOnClickListener(this);
                                    btnClose.setOnClickListener(this);
                                    // "微信" is WeChat and "支付宝" is Alipay; the same name fills both
                                    // the title and the subtitle below.
                                    String str = payChannel == PayChannel.WECHAT ? "微信" : "支付宝";
                                    ivIcon.setImageResource(payChannel == PayChannel.WECHAT ? R.mipmap.ic_pay_wechat : R.mipmap.ic_pay_alipay);
                                    Intrinsics.checkNotNullExpressionValue(title, "binding.title");
                                    // Reads as "<app> not installed on the phone".
                                    title.setText("手机" + str + "未安装");
                                    Intrinsics.checkNotNullExpressionValue(subTitle, "binding.subTitle");
                                    // Reads as: if <app> is installed and payment still fails, tap
                                    // the button below to contact customer service.
                                    subTitle.setText("如若已安装" + str + "仍无法支付，请点击下方按钮，联系客服处理");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives that id's resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // A null view has no id and matches neither branch, so only the tracking call runs.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.btn_service) {
            ActivityNavigator navigator = ActivityNavigator.INSTANCE;
            // Opens the customer-service chat first, then closes this notice.
            ActivityNavigator.startActivity(ServiceChatActivity.class);
            this.dialog.dismiss();
        } else if (valueOf != null && valueOf.intValue() == R.id.iv_close) {
            // The close icon only dismisses, without navigating.
            this.dialog.dismiss();
        }
    }
}
