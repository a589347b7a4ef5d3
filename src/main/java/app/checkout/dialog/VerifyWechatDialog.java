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

    public enum PayChannel {
        WECHAT,
        ALIPAY
    }

    public VerifyWechatDialog(Activity activity, PayChannel payChannel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(payChannel, "type");
        this.activity = activity;
        View view = activity.getLayoutInflater().inflate(2131427502, null, false);
        int missingId = 2131230881;
        TextView tvHeader = (TextView) view.findViewById(2131230881);
        if (tvHeader != null) {
            missingId = 2131231047;
            ImageView ivIcon = (ImageView) view.findViewById(2131231047);
            if (ivIcon != null) {
                missingId = 2131231181;
                ImageView btnClose = (ImageView) view.findViewById(2131231181);
                if (btnClose != null) {
                    missingId = 2131232131;
                    TextView subTitle = (TextView) view.findViewById(2131232131);
                    if (subTitle != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) view.findViewById(R.id.title);
                        if (title != null) {
                            missingId = 2131232337;
                            TextView btnService = (TextView) view.findViewById(2131232337);
                            if (btnService != null) {
                                missingId = 2131232424;
                                View divider = view.findViewById(2131232424);
                                if (divider != null) {
                                    FrameLayout root = (FrameLayout) view;
                                    DialogVerifyWechatBinding bind = new DialogVerifyWechatBinding(root, tvHeader, ivIcon,
                                            btnClose, subTitle, title, btnService, divider);
                                    Intrinsics.checkNotNullExpressionValue(bind, "DialogVerifyWechatBindin\u2026(activity.layoutInflater)");
                                    this.binding = bind;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    DialogHelper dialogHelper = new DialogHelper(activity, root, 17);
                                    dialogHelper.canceledOnTouchOutside = false;
                                    dialogHelper.setCancelable(false);
                                    dialogHelper.setSize(true, false);
                                    dialogHelper.apply();
                                    this.dialog = dialogHelper;
                                    btnService.setOnClickListener(this);
                                    btnClose.setOnClickListener(this);
                                    String str = payChannel == PayChannel.WECHAT ? "微信" : "支付宝";
                                    ivIcon.setImageResource(payChannel == PayChannel.WECHAT ? 2131493245 : 2131493244);
                                    Intrinsics.checkNotNullExpressionValue(title, "binding.title");
                                    title.setText("手机" + str + "未安装");
                                    Intrinsics.checkNotNullExpressionValue(subTitle, "binding.subTitle");
                                    subTitle.setText("如若已安装" + str + "仍无法支付，请点击下方按钮，联系客服处理");
                                    return;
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

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == 2131232337) {
            ActivityNavigator navigator = ActivityNavigator.INSTANCE;
            ActivityNavigator.startActivity(ServiceChatActivity.class);
            this.dialog.dismiss();
        } else if (valueOf != null && valueOf.intValue() == 2131231181) {
            this.dialog.dismiss();
        }
    }
}
