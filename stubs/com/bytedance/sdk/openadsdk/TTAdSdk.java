// Stand-in for the Pangle (Toutiao) ad SDK: no network; every express ad request is answered on the main thread with blank
// grey placeholder ads made on the device. An ad renders when asked (onRenderSuccess), reports itself shown when its view is
// on screen, clicked when tapped, and its ✕ is the "dislike" (close) choice.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class TTAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TTAdSdk() {
    }

    /**
     * Unlike the real Pangle SDK, this stub needs no earlier TTAdSdk.init call, and each call
     * gives a new manager that builds a new requester for each page.
     */
    public static TTAdManager getAdManager() {
        return context -> new AdNative(context);
    }

    private static final class AdNative implements TTAdNative {
        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            // No request goes over the network. The next main-loop turn always gets exactly
            // getAdCount() placeholder ads and onError is never called, whereas the real SDK can
            // report no fill or a failure through onError.
            MAIN.post(() -> {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < adSlot.getAdCount(); i++) {
                    ads.add(new ExpressAd(context, adSlot));
                }
                listener.onNativeExpressAdLoad(ads);
            });
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            // Interstitial requests get the same blank feed-style placeholders here, not an
            // SDK-drawn interstitial.
            loadNativeExpressAd(adSlot, listener);
        }
    }

    private static final class ExpressAd implements TTNativeExpressAd {
        private final FrameLayout view;
        private final float widthDp;
        private final float heightDp;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;

        ExpressAd(Context context, AdSlot adSlot) {
            float density = context.getResources().getDisplayMetrics().density;
            widthDp = adSlot.getExpressViewAcceptedWidth();
            // A height of 0 becomes a fixed 16:9 box here, so a width of 320 dp gives 180 dp,
            // where the real SDK sizes the view to its content.
            heightDp = adSlot.getExpressViewAcceptedHeight() > 0 ? adSlot.getExpressViewAcceptedHeight() : widthDp * 9 / 16;
            view = new FrameLayout(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    if (listener != null) {
                        listener.onAdShow(this, 1);
                    }
                }
            };
            view.setBackgroundColor(Color.LTGRAY);
            view.setMinimumHeight((int) (heightDp * density));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, 1);
                }
            });
            TextView close = new TextView(context);
            close.setText("✕");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.GRAY);
            int padding = (int) (8 * density);
            close.setPadding(padding, padding / 2, padding, padding / 2);
            close.setOnClickListener(v -> {
                if (dislikeCallback != null) {
                    dislikeCallback.onShow();
                    dislikeCallback.onSelected(0, "不感兴趣", false);
                }
            });
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            this.dislikeCallback = callback;
        }

        /** 渲染在下一轮主线程里完成 */
        @Override
        public void render() {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onRenderSuccess(view, widthDp, heightDp);
                }
            });
        }

        @Override
        public void destroy() {
            listener = null;
            dislikeCallback = null;
        }
    }
}
