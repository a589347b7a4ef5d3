/*
 * Splash-screen ad view that renders one native ad into a splash container and reports its
 * exposure and clicks. renderAd builds either a styled card or a full image depending on material
 * type, and adds a bottom action button wired for clicks, a platform badge and a skip handler. It
 * then attaches itself to the container and starts an exposure checker. Exposure is reported from
 * three paths: image load success, the checker's onExpose, and a skip. Each first marks state on
 * adData and then calls reportExpose, which reports only when adData.canDisplay() is true. After
 * release, those callbacks do nothing because adData is null.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash;

import zalverio.library.ad.model.IAdmNativeAd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.ad.widget.ADSuyiWebClickView;
import cn.zalretro.adsuyi.ad.widget.roundimage.RoundedImageView;
import com.fendedex.comic.R;
import cn.zalretro.adsuyi.adapter.admobile.ads.BaseAdapter;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;
import cn.zalretro.adsuyi.listener.ADSuyiSplashSkipListener;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

/**
 * 开屏广告展示view
 *
 */

public class NativeSplashAdView extends ADSuyiWebClickView implements ADSuyiExposeListener {

    public ADSuyiSplashAdContainer container;
    public BaseAdapter<ADSuyiSplashAdListener, IAdmNativeAd> adData;
    public ADSuyiSplashAdListener listener;
    public ADSuyiExposeChecker exposeChecker;

    /**
     * Indexed together with backgroundDrawables by one random index, so each title colour is
     * paired with the background at the same position. Both arrays need at least three entries.
     */
    public int[] titleColors = new int[]{
            R.color.adsuyi_admobile_splash_title_color1,
            R.color.adsuyi_admobile_splash_title_color2,
            R.color.adsuyi_admobile_splash_title_color3
    };

    public int[] backgroundDrawables = new int[]{
            R.drawable.adsuyi_admobile_splash_bg1,
            R.drawable.adsuyi_admobile_splash_bg2,
            R.drawable.adsuyi_admobile_splash_bg3
    };

    /**
     * 初始化开屏需要的参数
     *
     * @param container 开屏容器
     * @param listener  开屏广告监听
     */
    public NativeSplashAdView(ADSuyiSplashAdContainer container, BaseAdapter<ADSuyiSplashAdListener, IAdmNativeAd> adData, ADSuyiSplashAdListener listener) {
        // The super call reads the container's context, so container must be non-null here even
        // though renderAd checks it again.
        super(container.getContext(), R.drawable.adsuyi_admobile_platform_icon, false);
        this.container = container;
        this.adData = adData;
        this.listener = listener;
    }

    /**
     * 渲染广告
     */
    public void renderAd() {
        // Without a container or ad info, nothing is added and no checker is started.
        if (container == null || adData == null || adData.getAdapterAdInfo() == null) {
            return;
        }
        // Material type 2 gets the styled card; every other value falls back to the plain image
        // layout.
        if (adData.getAdapterAdInfo().getMaterialType() == 2) {
            IAdmNativeAd adData = this.adData.getAdapterAdInfo();
            if (adData != null) {
                LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = mInflater.inflate(R.layout.adsuyi_admobile_view_native_adapter_splash, this, false);
                // Example: on a 1080 px wide screen where the padding comes to 198 px, the image
                // is 882 px wide and 882 * 9 / 16 = 496 px high, a 16:9 frame.
                int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
                int padding = ADSuyiDisplayUtil.dp2px(66);
                int containerWidth = screenWidth - padding;
                RoundedImageView imageView = view.findViewById(R.id.adsuyi_admobile_iv_splash_image);
                TextView titleView = view.findViewById(R.id.adsuyi_admobile_tv_splash_title);
                TextView descView = view.findViewById(R.id.adsuyi_admobile_tv_splash_desc);
                ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), adData.getImageUrl(), imageView, imageLoaderCallback);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = containerWidth;
                layoutParams.height = containerWidth * 9 / 16;
                imageView.setLayoutParams(layoutParams);
                imageView.setCornerRadius(ADSuyiDisplayUtil.dp2px(8));
                titleView.setText(adData.getTitle());
                descView.setText(adData.getContent());

                // Math.random() lies in [0, 1), so the product lies in [0, 3) and the cast yields
                // 0, 1 or 2, always a valid index into both arrays.
                int i = (int) (Math.random() * (2 - 0 + 1) + 0);

                TextView appNameView = view.findViewById(R.id.adsuyi_admobile_tv_splash_big_title);

                appNameView.setTextColor(getContext().getResources().getColor(titleColors[i]));
                setBackgroundResource(backgroundDrawables[i]);

                addView(view);
            }
        } else {
            IAdmNativeAd adData = this.adData.getAdapterAdInfo();
            if (adData != null) {
                LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = mInflater.inflate(R.layout.adsuyi_admobile_view_splash, this, false);
                ImageView imageView = view.findViewById(R.id.adsuyi_admobile_iv_splash_image);
                ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), adData.getImageUrl(), imageView, imageLoaderCallback);
                addView(view);
            }
        }
        // The action button is added after the ad content, so it draws on top. It is anchored
        // bottom-centre with a 32-dp-converted margin above the edge.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adsuyi_admobile_view_splash_action_button, this, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = ADSuyiDisplayUtil.dp2px(32);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(layoutParams);
        view.setMinimumWidth(ADSuyiDisplayUtil.dp2px(187));
        TextView textView = view.findViewById(R.id.adsuyi_admobile_tv_splash_action_button);
        // Falls back to a fixed prompt when the ad supplies no button text.
        textView.setText(TextUtils.isEmpty(getActionButtonContent()) ? "点击跳转至详情页或第三方应用" : getActionButtonContent());
        // 添加点击按钮
        setClickView(view);
        addView(view);

        container.setSplashAdListener(listener);
        // 开启曝光检测
        exposeChecker = new ADSuyiExposeChecker(this);
        container.setExposeChecker(exposeChecker);

        addPlatformIcon(R.drawable.adsuyi_admobile_platform_icon, this, 10);
        // On skip, this marks both media ready and rendered itself before calling reportExpose,
        // instead of waiting for the image load or the checker.
        container.setSplashSkipListener(new ADSuyiSplashSkipListener() {
            @Override
            public void onAdSkip() {
                if (adData != null) {
                    adData.markMediaReady();
                    adData.markRendered();
                    reportExpose();
                }
            }
        });
        // 添加到真实的开屏容器中
        ADSuyiViewUtil.removeSelfFromParent(this);
        container.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        exposeChecker.startExposeCheck(container);
    }

    /**
     * Field initializers run before the constructor body, so this callback exists by the time
     * renderAd passes it to the image loader. Only success marks the ad rendered; errors just
     * defer to the base behaviour.
     */
    public ADSuyiImageLoaderCallback imageLoaderCallback = new ADSuyiImageLoaderCallback() {

        @Override
        public void onError() {
            super.onError();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            if (adData != null) {
                adData.markRendered();
                reportExpose();
            }
        }

    };


    /**
     * 添加点击处理事件
     *
     * @param view
     */
    private void setClickView(View view) {
        // On a click, the ad info is told of an exposure and then the click, and the listener gets
        // onAdExpose then onAdClick, in that order. None of this goes through the canDisplay check
        // that reportExpose applies.
        view.setOnClickListener(new ADSuyiSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (adData != null) {
                    if (adData.getAdapterAdInfo() != null) {
                        // 告知SDK，该广告已点击
                        adData.getAdapterAdInfo().adExposure(v);
                        adData.getAdapterAdInfo().adClick(v);
                    }
                    if (listener != null) {
                        listener.onAdExpose(adData);
                        listener.onAdClick(adData);
                    }
                }
            }
        });
        // Runs after the listener is set and relies on renderAd having already checked that ad
        // info exists.
        adData.getAdapterAdInfo().readyTouch(view);
    }

    /**
     * @return 按钮上的广告文字信息
     */
    private String getActionButtonContent() {
        // Also relies on ad info existing; renderAd checks this before anything calls it.
        return adData.getAdapterAdInfo().getButtonText();
    }

    /**
     * 处理曝光
     */
    public final void reportExpose() {
        // canDisplay decides whether this call reports anything; the callers from image success,
        // onExpose and skip each set a state on adData first.
        if (adData != null && adData.canDisplay()) {
            // 曝光
            if (adData != null && adData.getAdapterAdInfo() != null && getClickView() != null) {
                adData.getAdapterAdInfo().adExposure(getClickView());
            }

            if (listener != null && adData != null) {
                listener.onAdExpose(adData);
            }
        }
    }

    /**
     * 曝光检测监听回调
     */
    @Override
    public void onExpose() {
        // Called by the expose checker: marks media ready, then leaves the decision to report to
        // reportExpose.
        if (adData != null) {
            // 标记已曝光
            adData.markMediaReady();
            // 判断曝光
            reportExpose();
        }
    }

    @Override
    public void release() {
        // After this, the null checks on adData and listener turn every callback in this view into
        // a no-op.
        super.release();
        listener = null;
        container = null;
        if (adData != null) {
            adData.release();
            adData = null;
        }
    }


    /**
     * 添加平台角标
     *
     * @param adsuyi_platform_icon 角标资源id
     * @param mContainerLayout     广告容器
     * @param margin               外边距{@link ADSuyiDisplayUtil#dp2px(int)}
     */
    public static void addPlatformIcon(int adsuyi_platform_icon, RelativeLayout mContainerLayout, int margin) {
        if (mContainerLayout != null) {
            try {
                ImageView imageView = new ImageView(mContainerLayout.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(adsuyi_platform_icon);
                // Icon height is 12 times the display density in pixels, and width keeps a 46:18
                // ratio; at density 3 that is 36 px high and 36 * 46 / 18 = 92 px wide.
                int length = (int) (mContainerLayout.getResources().getDisplayMetrics().density * 12.0F);
                int width = length * 46 / 18;
                int height = length;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // margin is given in dp and converted for all four sides; renderAd passes 10.
                layoutParams.setMargins(
                        ADSuyiDisplayUtil.dp2px(margin),
                        ADSuyiDisplayUtil.dp2px(margin),
                        ADSuyiDisplayUtil.dp2px(margin),
                        ADSuyiDisplayUtil.dp2px(margin));
                imageView.setLayoutParams(layoutParams);
                mContainerLayout.addView(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
