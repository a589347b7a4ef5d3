// Stand-in for the ADSuyi ad SDK: the container a splash ad is shown in (keeps the splash listener and an optional custom skip view).
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;

public class ADSuyiSplashAdContainer extends RelativeLayout {
    private ADSuyiSplashAdListener splashAdListener;
    private View customSkipView;

    public ADSuyiSplashAdContainer(Context context) {
        super(context);
    }

    public ADSuyiSplashAdListener getSplashAdListener() {
        return splashAdListener;
    }

    public void setSplashAdListener(ADSuyiSplashAdListener splashAdListener) {
        this.splashAdListener = splashAdListener;
    }

    /** 媒体自定义的跳过按钮,加在容器最上层 */
    public void setCustomSkipView(View skipView) {
        removeCustomSkipView();
        customSkipView = skipView;
        if (skipView != null) {
            addView(skipView);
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
