// Stand-in for the ADSuyi ad SDK: shows an inner notice card at the top of an Activity, over it but without blocking it;
// the card closes when tapped, swiped away, or after a few seconds.
package cn.zalretro.adsuyi.ad.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNoticeListener;
import cn.zalretro.adsuyi.ad.widget.notice.ADSuyiNoticeAdContainer;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

public class ADSuyiInnerNoticeAdDialog extends Dialog {
    /** 展示多久后自动收起 */
    private static final long SHOW_MILLIS = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ADSuyiNoticeAdContainer noticeAdContainer;

    /**
     * @param noticeStyle 广告源给的通知样式(卡片的样式只有一种)
     */
    public ADSuyiInnerNoticeAdDialog(Activity activity, int noticeStyle) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        noticeAdContainer = new ADSuyiNoticeAdContainer(activity);
        setContentView(noticeAdContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        setCanceledOnTouchOutside(false);
    }

    public ADSuyiNoticeAdContainer getNoticeAdContainer() {
        return noticeAdContainer;
    }

    /** 卡片被点、被划走或到时收起后,对话框随之关闭 */
    public void setNotificationListener(final ADSuyiNoticeListener listener) {
        noticeAdContainer.setNotificationListener(new ADSuyiNoticeListener() {
            @Override
            public void onClick(boolean useDeeplink) {
                listener.onClick(useDeeplink);
                dismiss();
            }

            @Override
            public void onManuallyDismiss() {
                listener.onManuallyDismiss();
                dismiss();
            }

            @Override
            public void onAutoDismiss() {
                listener.onAutoDismiss();
                dismiss();
            }
        });
    }

    public void render(String imageUrl, String title, String content, String markImage, ADSuyiImageLoaderCallback callback) {
        noticeAdContainer.titleView.setText(title);
        noticeAdContainer.contentView.setText(content);
        ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), imageUrl, noticeAdContainer.imageView, callback);
        if (!TextUtils.isEmpty(markImage)) {
            ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), markImage, noticeAdContainer.markView, null);
        }
    }

    @Override
    public void show() {
        super.show();
        handler.postDelayed(() -> noticeAdContainer.dismiss(true), SHOW_MILLIS);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    /** 释放:不再回调,关掉仍在显示的对话框 */
    public void release() {
        noticeAdContainer.release();
        if (isShowing()) {
            dismiss();
        }
    }
}
