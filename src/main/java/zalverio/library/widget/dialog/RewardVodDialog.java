/*
 * Builds a dialog whose cover is either an image or HTML rendered in a WebView, with a title, a
 * description, and a function view that shakes while shown. The constructor sets the layout,
 * builds the cover, wires the two caller-supplied click listeners, fills the content and sizes the
 * window. setupCover must run before bindContent, because it looks up the views bindContent writes
 * to. show starts the shake, and dismiss stops it and destroys the WebView.
 */
package zalverio.library.widget.dialog;

import com.fendedex.comic.R;
import zalverio.library.ad.IAdmobileImageLoader;
import zalverio.library.config.AdmAdConfig;
import zalverio.library.web.WebViewHelper;
import app.track.ClickTracker;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 激励视频二次提示对话框
 */

public class RewardVodDialog extends Dialog {
    private TextView titleView;
    private TextView descView;
    private ImageView coverImage;
    private TextView functionView;
    private FrameLayout clickArea;
    private WebView webView;
    /**
     * Held so stopShakeAnimation can cancel the endlessly repeating animation; it is null when
     * nothing is running.
     */
    private ObjectAnimator shakeAnimator;

    public RewardVodDialog(Context context, String imgUrl, String title, String desc,
                           String html, View.OnClickListener closeClickListener,
                           View.OnClickListener clickListener) {
        super(context, R.style.admobile_reward_common_dialog);

        setContentView(R.layout.layout_admobile_reward_vod_dialog);

        setupCover(html);

        bindClickListeners(closeClickListener, clickListener);

        bindContent(imgUrl, title, desc);

        applyWindowLayout();
    }

    private void applyWindowLayout() {
        try {
            Window window = getWindow();

            if (window != null) {
                window.setGravity(Gravity.CENTER);

                /** 给该类的属性设置为最大的尺寸*/
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Both dimensions request the full parent size, and the area behind the dialog
                // dims to 0.75.
                attributes.width = (ViewGroup.LayoutParams.FILL_PARENT);
                attributes.height = (ViewGroup.LayoutParams.FILL_PARENT);
                attributes.dimAmount = 0.75f;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void startShakeAnimation() {
        if (functionView != null) {
            try {

                // The keyframes alternate between -10 and +10 degrees every tenth of the cycle and
                // return to 0 at both ends. With the 3000 ms duration, each swing lasts 300 ms,
                // and each repeat begins from rest.
                PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        Keyframe.ofFloat(0f, 0),
                        Keyframe.ofFloat(0.1f, -10),
                        Keyframe.ofFloat(0.2f, 10),
                        Keyframe.ofFloat(0.3f, -10),
                        Keyframe.ofFloat(0.4f, 10),
                        Keyframe.ofFloat(0.5f, -10),
                        Keyframe.ofFloat(0.6f, 10),
                        Keyframe.ofFloat(0.7f, -10),
                        Keyframe.ofFloat(0.8f, 10),
                        Keyframe.ofFloat(0.9f, -10),
                        Keyframe.ofFloat(1f, 0));
                shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(functionView, pvhRotation);
                shakeAnimator.setDuration(3000);
                // 设置重复次数(无限)
                shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);

                // 启动动画
                shakeAnimator.start();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

    }

    private void stopShakeAnimation() {

        try {
            // Nulling the animator lets the next show start a fresh one. clearAnimation covers
            // view animations, which cancel does not touch.
            if (shakeAnimator != null) {
                shakeAnimator.cancel();
                shakeAnimator = null;
            }
            // 清除view上的动画效果
            if (functionView != null) {
                functionView.clearAnimation();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }

    public FrameLayout getClickArea() {
        return clickArea;
    }

    @Override
    public void dismiss() {
        // webView is null for an image cover and is passed on as is.
        WebViewHelper.destroyWebView(webView);
        stopShakeAnimation();
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The shake starts once the window is shown, with a new animator for each show.
        startShakeAnimation();
    }

    private void setupCover(String html) {
        titleView = findViewById(R.id.admad_library_tv_title);
        descView = findViewById(R.id.admad_library_tv_desc);
        functionView = findViewById(R.id.admad_library_tv_function);
        clickArea = findViewById(R.id.admad_library_fl_click);

        RelativeLayout coverRoot = findViewById(R.id.admad_library_rl_cover);
        // A null or empty html selects the image cover. Either cover is inserted at index 0 so it
        // sits beneath the other children, with -1 meaning MATCH_PARENT in both dimensions.
        if (TextUtils.isEmpty(html)) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverRoot.addView(coverImage, 0, new RelativeLayout.LayoutParams(-1, -1));
        } else {
            // Built on the application context rather than the dialog's, and destroyed in dismiss.
            webView = new WebView(getContext().getApplicationContext());

            WebViewHelper.initWebView(webView);

            try {
                // The markup is passed with null base and history URLs. A load failure is printed,
                // and the WebView is still added.
                ClickTracker.loadDataWithBaseURL(webView, null, html, "text/html", "utf-8", null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            coverRoot.addView(webView, 0, new RelativeLayout.LayoutParams(-1, -1));
        }

    }

    private void bindClickListeners(View.OnClickListener closeClickListener,
                                    View.OnClickListener clickListener) {
        findViewById(R.id.admad_library_iv_close).setOnClickListener(closeClickListener);
        // This is the same view kept as clickArea, so clickListener receives taps anywhere in that
        // container.
        findViewById(R.id.admad_library_fl_click).setOnClickListener(clickListener);
    }

    private void bindContent(String imgUrl, String title, String desc) {
        titleView.setText(title);
        descView.setText(desc);

        IAdmobileImageLoader imgLoader = AdmAdConfig.getInstance().getImageLoader();
        // The image loads only for an image cover that has a URL and a configured loader. With an
        // HTML cover, coverImage is null and imgUrl is ignored.
        if (imgLoader != null && imgUrl != null && coverImage != null) {
            imgLoader.loadImage(coverImage.getContext(), imgUrl, coverImage);
        }

    }
}
