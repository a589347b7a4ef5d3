/*
 * Full-picture template, built by createView for style 0. initView inflates the picture-flow
 * layout, sizes the media container from AdConfig, places the ad badge and close button on its
 * corners, and adds the layout to this view so it fills it. bindData puts either the adapter's
 * video view or a center-cropped image into the container. With no configured size, onLayout
 * resizes the container to the measured width at 16:9.
 */
package cn.zalretro.adsuyi.adapter.admobile.template;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ADSuyiSdk;
import com.fendedex.comic.R;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;
import cn.zalretro.adsuyi.adapter.admobile.interstitial.config.AdConfig;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class PicFlowView extends BaseTemplateView {
    public PicFlowView(ViewGroup parent, AdConfig adData, NativeExpressAdapter adInfo) {
        super(parent, adData, adInfo);
    }

    @Override
    public void initView() {
        int w;
        int h;
        rootView2 =  ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adsuyi_admobile_native_template_style_pic_flow, parent, false);
        // Sizing cases: a width of 640 with no height gives 640 by 640*9/16 = 360; whenever a
        // height is configured, width and height are used as given; with neither configured, the
        // container fills the width and wraps until onLayout sets its height.
        if (adData.getWidth() > 0 || adData.getHeight() > 0) {
            //如果设置了宽度，则使用宽度计算高度
            if (adData.getWidth() > 0 && adData.getHeight() <= 0) {
                w = adData.getWidth();
                h = w * 9 / 16;//根据图片比例计算
            } else {
                //使用配置的宽高
                w = adData.getWidth();
                h = adData.getHeight();
            }
        } else {
            //默认充满广告容器
            w = ViewGroup.LayoutParams.MATCH_PARENT;
            h = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        //边框
        rootView = rootView2.findViewById(R.id.adsuyi_admobile_rl_ad_container);
        // The border insets pad rootView, and the background set next uses getMode() as its corner
        // radius.
        rootView.setPadding(adData.getBorderStyle().getLeft(), adData.getBorderStyle().getTop(), adData.getBorderStyle().getRight(), adData.getBorderStyle().getBottom());

        //背景
        GradientDrawable background = createGradientBackground(adData.getMode(), adData.getBackgroundColor());
        rootView.setBackground(background);

        //整图布局
        containerLayout = rootView2.findViewById(R.id.adsuyi_admobile_fl_container);
        RelativeLayout.LayoutParams containerLayoutLayoutParams = new RelativeLayout.LayoutParams(w,h);
        // Title-style margins are applied to the media container, and it gets no position rule, so
        // the badge and close-button rules below anchor to wherever it lands.
        containerLayoutLayoutParams.setMargins(adData.getTitleStyle().getLeft(), adData.getTitleStyle().getTop(), adData.getTitleStyle().getRight(), adData.getTitleStyle().getBottom());
        containerLayout.setLayoutParams(containerLayoutLayoutParams);

        //广告标识
        ImageView adTargetImg = rootView2.findViewById(R.id.adsuyi_admobile_iv_adTarget);
        RelativeLayout.LayoutParams adTargetImgLayoutParams = new RelativeLayout.LayoutParams(adData.getShadowStyle().getWidth(),adData.getShadowStyle().getHeight());
        adTargetImgLayoutParams.setMargins(adData.getContentStyle().getLeft(), adData.getContentStyle().getTop(), adData.getContentStyle().getRight(), adData.getContentStyle().getBottom());

        // spanCount 0–3 puts the ad badge on the container's top-left, top-right, bottom-left or
        // bottom-right corner; other values add no rule and leave the badge at the parent's
        // top-left.
        switch (adData.getSpanCount()) {
            case 0://左上
                adTargetImgLayoutParams.addRule(RelativeLayout.ALIGN_TOP,containerLayout.getId());
                adTargetImgLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,containerLayout.getId());
                break;
            case 1://右上
                adTargetImgLayoutParams.addRule(RelativeLayout.ALIGN_TOP,containerLayout.getId());
                adTargetImgLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,containerLayout.getId());
                break;
            case 2://左下
                adTargetImgLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,containerLayout.getId());
                adTargetImgLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,containerLayout.getId());
                break;
            case 3://右下
                adTargetImgLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,containerLayout.getId());
                adTargetImgLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,containerLayout.getId());
                break;
        }
        adTargetImg.setLayoutParams(adTargetImgLayoutParams);
        //关闭按钮
        closeView = rootView2.findViewById(R.id.adsuyi_admobile_iv_close);
        // getLayoutParams() is statically a ViewGroup.LayoutParams, so the copy keeps only the XML
        // width and height.
        RelativeLayout.LayoutParams closeViewLayoutParams = new RelativeLayout.LayoutParams(closeView.getLayoutParams());
        // Left and top margins come from the extra style, while right and bottom are both
        // ADSuyiDisplayUtil.dp2px(7) rather than extra-style values.
        closeViewLayoutParams.setMargins(adData.getExtraStyle().getLeft(), adData.getExtraStyle().getTop(), ADSuyiDisplayUtil.dp2px(7), ADSuyiDisplayUtil.dp2px(7));

        //图标停靠位置
        switch (adData.getOrientation()) {
            case 0://左上
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_TOP,containerLayout.getId());
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,containerLayout.getId());
                break;
            case 1://右上
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_TOP,containerLayout.getId());
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,containerLayout.getId());
                break;
            case 2://左下
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,containerLayout.getId());
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,containerLayout.getId());
                break;
            case 3://右下
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,containerLayout.getId());
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,containerLayout.getId());
                break;
        }
        closeView.setLayoutParams(closeViewLayoutParams);
        // Here the inflated layout fills this view in both directions, whatever size is
        // configured.
        ADSuyiViewUtil.addAdViewToAdContainer(this, rootView2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    @Override
    public void bindData() {
        // super.bindData loads no picture here because this template never assigns image, so the
        // media is added below. Each call adds another child to containerLayout.
        super.bindData();
        View adView;
        if(adInfo.isVideo()) {
            //如果是视频类型
            adView = adInfo.createMediaView(containerLayout);
            ADSuyiViewUtil.addAdViewToAdContainer(containerLayout, adView);
        } else {
            //如果是图片类型
            ImageView imageView = new ImageView(containerLayout.getContext());
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
            // CENTER_CROP fills the container while keeping the picture's aspect ratio, so
            // whatever overflows is cut off.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ADSuyiSdk.getInstance().getImageLoader().loadImage(context, adInfo.readImageUrl(), imageView,getADSuyiImageLoaderCallback());
            containerLayout.addView(imageView);
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs only with no configured size. A measured width of 1080 gives a height of
        // 1080*9/16 = 607, and the width is the full measured width with no border insets
        // subtracted.
        if(adData.getWidth()<=0&&adData.getHeight()<=0){
            RelativeLayout.LayoutParams imgBigLayoutParams=(RelativeLayout.LayoutParams)containerLayout.getLayoutParams();
            imgBigLayoutParams.width = getMeasuredWidth();
            imgBigLayoutParams.height = imgBigLayoutParams.width*9/16;
            containerLayout.setLayoutParams(imgBigLayoutParams);
        }
    }

    /**
     * Returns this view, which holds rootView2.
     */
    @Override
    public View getNativeView() {
        return this;
    }
}
