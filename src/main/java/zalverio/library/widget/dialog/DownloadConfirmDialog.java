/*
 * Shows a confirmation dialog for an app download, listing logo, name, version and developer, with
 * links to a permissions screen and an agreement page. The user's choice goes to a
 * DownloadConfirmListener. The constructor picks the layout and background once, from the
 * orientation at creation time. onStart sizes the window from the screen size using that same
 * stored orientation. bindData must be called after construction to fill the views and wire the
 * two links.
 */
package zalverio.library.widget.dialog;

import com.fendedex.comic.R;
import zalverio.library.activity.AdmobileAppPermissionsActivity;
import zalverio.library.activity.AdmobileWebViewActivity;
import zalverio.library.ad.IAdmobileImageLoader;
import zalverio.library.config.AdmAdConfig;
import zalverio.library.utils.ScreenUtils;
import zalverio.library.widget.roundimage.AdmobileRoundedImageView;
import app.track.ClickTracker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class DownloadConfirmDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private DownloadConfirmListener listener;
    /**
     * Captured once at construction and not refreshed, so both the layout choice and the window
     * sizing follow the creation-time value.
     */
    private int orientation;
    private TextView closeTv;
    private Button confirmBtn;
    private AdmobileRoundedImageView ivAppLogo;
    private TextView tvAppName;
    private TextView tvAppVersion;
    private TextView tvAppDeveloper;
    private TextView tvAppPermissions;
    private TextView tvAppAgreement;

    /**
     * 确认下载弹窗
     *
     * @param context  上下文
     * @param listener 对外监听事件
     */
    public DownloadConfirmDialog(Context context, DownloadConfirmListener listener) {
        // The title feature is requested before initViews sets the content view, because the
        // platform requires window features before content is set.
        super(context, R.style.admobile_DownloadConfirmDialogFullScreen);
        this.context = context;
        this.listener = listener;
        orientation = context.getResources().getConfiguration().orientation;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);//点击空白是否能够取消显示
        initViews();
    }

    @Override
    public void cancel() {
        // Back presses and other cancels pass through here; touches outside the dialog are
        // disabled in the constructor.
        super.cancel();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // The listener is told before dismiss. dismiss does not go through cancel, so closing
        // reports onCancel only once.
        if (v == closeTv) {
            if (listener != null) {
                listener.onCancel();
            }
            DownloadConfirmDialog.this.dismiss();
        } else if (v == confirmBtn) {
            if (listener != null) {
                listener.onConfirm();
            }
            DownloadConfirmDialog.this.dismiss();
        }
    }

    @Override
    public void onStart() {
        // If the height call throws, neither value is read and both stay at the defaults. If the
        // width call throws, the height is reset to 1920 and the width stays 1080.
        int screenWidth = 1080;
        int screenHeight = 1920;
        try {
            screenHeight = ScreenUtils.getScreenHeight();
            screenWidth = ScreenUtils.getScreenWidth();
        } catch (Exception e) {
            screenHeight = 1920;
        }

        Window dialogWindow = getWindow();
        // A transparent background and zero decor padding leave the layout's own background, set
        // in initViews, as the visible dialog.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Example on a 1080 x 1920 screen: portrait gives an 864 x 960 window and landscape gives
        // 756 x 1536. Any other orientation value keeps the window's current size.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //width：宽度占整个屏幕的比例,height：高度占整个屏幕的比例
            lp.width = (int) (screenWidth * 0.8);
            lp.height = (int) (screenHeight * 0.5);
            lp.gravity = Gravity.CENTER;
            //设置窗口的动画效果
            lp.windowAnimations = R.style.admobile_DownloadConfirmDialogAnimationUp;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //width：宽度占整个屏幕的比例,height：高度占整个屏幕的比例
            lp.width = (int) (screenWidth * 0.7);
            lp.height = (int) (screenHeight * 0.8);
            lp.gravity = Gravity.CENTER;
            //设置窗口的动画效果
            lp.windowAnimations = R.style.admobile_DownloadConfirmDialogAnimationUp;
        }
        lp.dimAmount = 0.5f; // 灰度深浅

        dialogWindow.setAttributes(lp);
        // Clearing the window animation once the dialog is shown limits the slide-up style to the
        // entry transition.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    getWindow().setWindowAnimations(0);
                } catch (Throwable throwable) {
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initViews() {
        // Any orientation other than portrait gets the landscape layout, but the background below
        // is set only for the two known values.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.admobile_download_confirm_dialog_portrait);
        } else {
            setContentView(R.layout.admobile_download_confirm_dialog_landscape);
        }

        View contentView = findViewById(R.id.download_confirm_root);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            contentView.setBackgroundResource(R.drawable.admobile_download_confirm_background_portrait);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentView.setBackgroundResource(R.drawable.admobile_download_confirm_background_landscape);
        }
        // Both layouts must provide these IDs, since click listeners are set on them without a
        // null check.
        closeTv = findViewById(R.id.admobile_download_confirm_close);
        closeTv.setOnClickListener(this);
        confirmBtn = findViewById(R.id.admobile_download_confirm_confirm);
        confirmBtn.setOnClickListener(this);

        /** 应用logo*/
        ivAppLogo = findViewById(R.id.admobile_download_confirm_tv_app_logo);
        /** 应用名称*/
        tvAppName = findViewById(R.id.admobile_download_confirm_tv_app_name);
        /** 应用版本号*/
        tvAppVersion = findViewById(R.id.admobile_download_confirm_tv_app_version);
        /** 应用开发者*/
        tvAppDeveloper = findViewById(R.id.admobile_download_confirm_tv_app_developer);
        /** 应用权限*/
        tvAppPermissions = findViewById(R.id.admobile_download_confirm_tv_app_permissions);
        /** 应用协议*/
        tvAppAgreement = findViewById(R.id.admobile_download_confirm_tv_app_agreement);
    }

    /** 下载弹窗，确认取消监听*/
    public interface DownloadConfirmListener {
        void onCancel();
        void onConfirm();
    }

    public void bindData(String image, String app_name, String version_name, String developer, String permissions, String agrement_url) {

        // The loader comes from the shared ad config. Without one, the logo stays as laid out.
        // Each text view also keeps its layout text when its value is null or empty.
        IAdmobileImageLoader imageLoader = AdmAdConfig.getInstance().getImageLoader();

        if (ivAppLogo != null && imageLoader != null) {
            ivAppLogo.setCornerRadius(20.0F);
            imageLoader.loadImage(context, image, ivAppLogo);
        }

        if (tvAppName != null && !TextUtils.isEmpty(app_name)) {
            tvAppName.setText(app_name);

        }

        if (tvAppVersion != null && !TextUtils.isEmpty(version_name)) {
            tvAppVersion.setText("版本号：" + version_name);
        }

        if (tvAppDeveloper != null && !TextUtils.isEmpty(developer)) {
            tvAppDeveloper.setText("开发者：" + developer);
        }

        // Unlike the fields above, these two views are used without a null check, and the captured
        // permissions string and URL are passed on as given.
        tvAppPermissions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                AdmobileAppPermissionsActivity.start(context, permissions);
            }
        });

        tvAppAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                AdmobileWebViewActivity.openUrl(context,agrement_url,"隐私协议");
            }
        });
    }
}
