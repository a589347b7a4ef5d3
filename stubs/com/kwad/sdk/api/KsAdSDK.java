// Stand-in for the Kuaishou ad SDK: no network; every request is answered on the main thread with a blank grey placeholder
// ad made on the device, which reports itself shown when it is on screen; a splash ends after its 3-second countdown (or its
// skip button), a rewarded video completes, rewards and closes as soon as it is shown. Only a test's own call
// (answerRequests(false)) makes it a network that never answers.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KsAdSDK {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LoadManager LOAD_MANAGER = new LoadManager();
    private static boolean answering = true;

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** 测试自己的调用:false 时请求都不回答(像一个没有回音的网络) */
    public static void answerRequests(boolean answer) {
        answering = answer;
    }

    private static void answer(Runnable runnable) {
        if (answering) {
            MAIN.post(runnable);
        }
    }

    /** 一块灰色的占位视图,进入窗口时回调 onShown */
    private static FrameLayout placeholder(Context context, Runnable onShown) {
        FrameLayout view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (onShown != null) {
                    onShown.run();
                }
            }
        };
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    private static TextView corner(Context context, String text, FrameLayout parent) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.GRAY);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        parent.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return button;
    }

    private static final class LoadManager implements KsLoadManager {
        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            // Without network, the splash request always reports one ad and then delivers it, and
            // onError is never called.
            answer(() -> {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new SplashAd());
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            answer(() -> {
                List<KsRewardVideoAd> ads = Collections.singletonList(new RewardAd());
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            });
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            answer(() -> {
                List<KsFeedAd> ads = new ArrayList<>();
                // The feed request yields exactly getAdNum() blank ads, so 0 gives an empty list
                // rather than an error.
                for (int i = 0; i < scene.getAdNum(); i++) {
                    ads.add(new FeedAd());
                }
                listener.onFeedAdLoad(ads);
            });
        }

        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            answer(() -> listener.onNativeAdLoad(Collections.singletonList(new NativeAd())));
        }
    }

    /** 开屏:3 秒倒计时后结束,跳过按钮立即结束 */
    private static final class SplashAd implements KsSplashScreenAd {
        private static final int SECONDS = 3;

        @Override
        public View getView(Context context, SplashScreenAdInteractionListener listener) {
            final Runnable[] tick = new Runnable[1];
            final int[] left = {SECONDS};
            final boolean[] ended = {false};
            FrameLayout view = placeholder(context, () -> {
                listener.onAdShowStart();
                MAIN.postDelayed(tick[0], 1000L);
            });
            TextView skip = corner(context, "跳过 " + SECONDS, view);
            tick[0] = () -> {
                if (ended[0]) {
                    return;
                }
                left[0]--;
                if (left[0] <= 0) {
                    ended[0] = true;
                    listener.onAdShowEnd();
                } else {
                    skip.setText("跳过 " + left[0]);
                    MAIN.postDelayed(tick[0], 1000L);
                }
            };
            skip.setOnClickListener(v -> {
                if (!ended[0]) {
                    ended[0] = true;
                    listener.onSkippedAd();
                }
            });
            view.setOnClickListener(v -> listener.onAdClicked());
            return view;
        }
    }

    /** 激励视频:全屏占位,展示即播放完成、发放奖励并关闭 */
    private static final class RewardAd implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public boolean isAdEnable() {
            return true;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(placeholder(activity, null));
            dialog.setCancelable(false);
            dialog.setOnDismissListener(d -> listener.onPageDismiss());
            dialog.show();
            listener.onVideoPlayStart();
            MAIN.post(() -> {
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                dialog.dismiss();
            });
        }
    }

    /** 模板信息流:进入屏幕即展示,点 ✕ 为不喜欢 */
    private static final class FeedAd implements KsFeedAd {
        private AdInteractionListener listener;
        private View view;
        private boolean shown;

        @Override
        public View getFeedView(Context context) {
            FrameLayout view = placeholder(context, this::shown);
            this.view = view;
            view.setMinimumHeight((int) (180 * context.getResources().getDisplayMetrics().density));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            corner(context, "✕", view).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDislikeClicked();
                }
            });
            return view;
        }

        /** the show is reported once, when the view is on screen and the listener is set, whichever comes last */
        private void shown() {
            if (listener != null && !shown) {
                shown = true;
                listener.onAdShow();
            }
        }

        /**
         * The sound setting is ignored because the placeholder plays no video, whereas the real
         * SDK mutes or unmutes the feed video.
         */
        @Override
        public void setVideoSoundEnable(boolean enable) {
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
            if (view != null && view.isAttachedToWindow()) {
                shown();
            }
        }
    }

    /** 自渲染广告:一张空白图片,注册的视图进入屏幕即展示,被点即点击 */
    private static final class NativeAd implements KsNativeAd {
        @Override
        public int getInteractionType() {
            // Returns 0, which is not the download type 1, and material type 2, which is not
            // video. In the real SDK both values come with the ad.
            return 0;
        }

        @Override
        public int getMaterialType() {
            return 2;
        }

        @Override
        public String getAppName() {
            return "";
        }

        @Override
        public String getAdDescription() {
            return "";
        }

        @Override
        public String getActionDescription() {
            return "";
        }

        @Override
        public String getAppIconUrl() {
            return "";
        }

        @Override
        public List<KsImage> getImageList() {
            // The one image has an empty URL yet reports itself valid, so loading it shows
            // nothing.
            return Collections.singletonList(new KsImage() {
                @Override
                public String getImageUrl() {
                    return "";
                }

                @Override
                public boolean isValid() {
                    return true;
                }
            });
        }

        @Override
        public View getVideoView(Context context, boolean soundEnable) {
            // No video view is given here, even if a caller asks for one.
            return null;
        }

        /**
         * The listener is dropped, so no download progress is ever reported.
         */
        @Override
        public void setDownloadListener(KsAppDownloadListener listener) {
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
            if (container.isAttachedToWindow()) {
                listener.onAdShow(this);
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        container.removeOnAttachStateChangeListener(this);
                        listener.onAdShow(NativeAd.this);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }
    }
}
