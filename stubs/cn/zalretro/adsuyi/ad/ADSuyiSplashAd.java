// Stand-in for the ADSuyi ad SDK: splash ad shown as a grey placeholder in the given container, closed after a 3 s countdown or on skip.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ad.placeholder.PlaceholderAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class ADSuyiSplashAd extends ADSuyiAd<ADSuyiSplashAdListener> {
    /** 占位开屏的展示时长,每秒回调一次 onADTick */
    private static final long COUNTDOWN_MILLIS = 3000L;
    private static final long TICK_MILLIS = 1000L;

    private final ViewGroup container;
    private boolean closed;

    public ADSuyiSplashAd(Activity activity, ViewGroup container) {
        super(activity);
        this.container = container;
    }

    @Override
    protected void fill(ADSuyiSplashAdListener listener) {
        PlaceholderAdInfo adInfo = new PlaceholderAdInfo();
        listener.onAdReceive(adInfo);
        if (isReleased()) {
            return;
        }
        FrameLayout adView = ADSuyiViewUtil.newPlaceholderView(container.getContext());
        float density = container.getResources().getDisplayMetrics().density;
        TextView skip = new TextView(container.getContext());
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.GRAY);
        skip.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        skip.setOnClickListener(v -> {
            ADSuyiSplashAdListener current = getListener();
            if (current != null && !closed) {
                current.onAdSkip(adInfo);
            }
            close(adInfo);
        });
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, (int) (32 * density), (int) (16 * density), 0);
        adView.addView(skip, skipParams);
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdExpose(adInfo);
        tick(adInfo, skip, COUNTDOWN_MILLIS);
    }

    private void tick(PlaceholderAdInfo adInfo, TextView skip, long millisUntilFinished) {
        ADSuyiSplashAdListener listener = getListener();
        if (listener == null || closed) {
            return;
        }
        if (millisUntilFinished <= 0) {
            close(adInfo);
            return;
        }
        listener.onADTick(millisUntilFinished);
        skip.setText("跳过 " + millisUntilFinished / TICK_MILLIS);
        handler.postDelayed(() -> tick(adInfo, skip, millisUntilFinished - TICK_MILLIS), TICK_MILLIS);
    }

    private void close(PlaceholderAdInfo adInfo) {
        handler.removeCallbacksAndMessages(null);
        ADSuyiSplashAdListener listener = getListener();
        if (closed || listener == null) {
            return;
        }
        closed = true;
        listener.onAdClose(adInfo);
    }
}
