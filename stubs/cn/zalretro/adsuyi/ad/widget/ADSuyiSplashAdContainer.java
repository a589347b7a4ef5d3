// Stand-in for the ADSuyi ad SDK: the container a splash ad is shown in (keeps the splash listener and an optional custom skip view).
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.listener.ADSuyiSplashSkipListener;

public class ADSuyiSplashAdContainer extends RelativeLayout {
    private ADSuyiSplashAdListener splashAdListener;
    private View customSkipView;
    private ADSuyiExposeChecker exposeChecker;
    private ADSuyiSplashSkipListener splashSkipListener;

    public ADSuyiSplashAdContainer(Context context) {
        super(context);
    }

    public ADSuyiSplashAdListener getSplashAdListener() {
        return splashAdListener;
    }

    public void setSplashAdListener(ADSuyiSplashAdListener splashAdListener) {
        this.splashAdListener = splashAdListener;
    }

    /** 广告源的曝光检查,容器移出窗口时停止 */
    public void setExposeChecker(ADSuyiExposeChecker exposeChecker) {
        this.exposeChecker = exposeChecker;
    }

    /** 自定义跳过按钮被点时通知广告源 */
    public void setSplashSkipListener(ADSuyiSplashSkipListener splashSkipListener) {
        this.splashSkipListener = splashSkipListener;
    }

    /** 媒体自定义的跳过按钮,加在容器最上层 */
    public void setCustomSkipView(View skipView) {
        removeCustomSkipView();
        customSkipView = skipView;
        if (skipView != null) {
            skipView.setOnClickListener(v -> {
                if (splashSkipListener != null) {
                    splashSkipListener.onAdSkip();
                }
            });
            addView(skipView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (exposeChecker != null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
    }

    /** 广告源自带跳过按钮时移除自定义的跳过按钮 */
    public void removeCustomSkipView() {
        if (customSkipView != null) {
            removeView(customSkipView);
            customSkipView = null;
        }
    }
}
