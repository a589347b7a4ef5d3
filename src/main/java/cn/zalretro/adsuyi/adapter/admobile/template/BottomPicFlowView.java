/*
 * Template that stacks description, media and title from top to bottom. initView inflates the
 * bottom-picture layout, styles each piece from AdConfig sub-styles, puts the media container
 * below the description and the title below the container, and adds the layout to this view.
 * bindData fills the media container with either the adapter's video view or a newly loaded image.
 * When AdConfig gives no width or height, the container starts at full width with wrapped height,
 * and onLayout then resizes it to 16:9 of the measured width less the border insets.
 */
package cn.zalretro.adsuyi.adapter.admobile.template;

import android.content.Context;
import android.graphics.Color;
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
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class BottomPicFlowView extends BaseTemplateView {
    public BottomPicFlowView(ViewGroup parent, AdConfig adData, NativeExpressAdapter adInfo) {
        super(parent, adData, adInfo);
    }
    @Override
    public void initView() {
        rootView2 =  ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adsuyi_admobile_native_template_style_bottom_pic_flow, parent, false);
        // w is the width of the whole inflated layout inside this view, and it stays MATCH_PARENT
        // unless a width or height is configured.
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        if (adData.getWidth() > 0 || adData.getHeight() > 0) {
            w = adData.getWidth();
            int h = w * 9 / 16;//根据图片比例计算
        }
        int w2 = ViewGroup.LayoutParams.MATCH_PARENT;
        int h2 = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Media container size: a configured width of 720 with border insets of 20 and 20 gives w2
        // = 680 and h2 = 680*9/16 = 382 after integer division; otherwise the container fills the
        // width and wraps until onLayout sets it.
        if (adData.getWidth() > 0 || adData.getHeight() > 0) {
            w2 = adData.getWidth()-adData.getBorderStyle().getLeft()-adData.getBorderStyle().getRight();
            h2 = w2 * 9 / 16;//根据图片比例计算
        }
        //边框
        rootView = rootView2.findViewById(R.id.adsuyi_admobile_rl_ad_container);
        // The border style pads rootView so every child sits inside that inset, and the outer
        // background set next uses getMode() as its corner radius.
        rootView.setPadding(adData.getBorderStyle().getLeft(), adData.getBorderStyle().getTop(), adData.getBorderStyle().getRight(), adData.getBorderStyle().getBottom());

        //背景
        GradientDrawable background = createGradientBackground(adData.getMode(),adData.getBackgroundColor());
        rootView.setBackground(background);

        //描述
        descView = rootView2.findViewById(R.id.adsuyi_admobile_tv_desc);
        // getLayoutParams() is statically a ViewGroup.LayoutParams, so this constructor copies
        // only width and height, and any XML margins or rules are replaced by what is set below;
        // the description gets no position rule, so it sits at the top.
        RelativeLayout.LayoutParams descViewLayoutLayoutParams = new RelativeLayout.LayoutParams(descView.getLayoutParams());
        descViewLayoutLayoutParams.setMargins(adData.getDividerStyle().getLeft(), adData.getDividerStyle().getTop(), adData.getDividerStyle().getRight(), adData.getDividerStyle().getBottom());
        descView.setLayoutParams(descViewLayoutLayoutParams);

        // The description's text look comes from the shape style and its inner padding from the
        // margin style; setTextSize(float) treats the value as scaled pixels.
        descView.setTextSize(adData.getShapeStyle().getTextSize());
        descView.setTextColor(Color.parseColor(adData.getShapeStyle().getTextColor()));
        descView.setBackground(createGradientBackground(adData.getShapeStyle().getCornerRadius(),adData.getShapeStyle().getBackgroundColor()));
        descView.setMaxLines(adData.getShapeStyle().getMaxLines());
        descView.setPadding(adData.getMarginStyle().getLeft(), adData.getMarginStyle().getTop(), adData.getMarginStyle().getRight(), adData.getMarginStyle().getBottom());


        //整图布局
        containerLayout = rootView2.findViewById(R.id.adsuyi_admobile_fl_container);
        // The container is placed BELOW the description, so descView has to be looked up first for
        // its id.
        RelativeLayout.LayoutParams containerLayoutLayoutParams = new RelativeLayout.LayoutParams(w2,h2);
        containerLayoutLayoutParams.setMargins(adData.getTitleStyle().getLeft(), adData.getTitleStyle().getTop(), adData.getTitleStyle().getRight(), adData.getTitleStyle().getBottom());
        containerLayoutLayoutParams.addRule(RelativeLayout.BELOW,descView.getId());
        containerLayout.setLayoutParams(containerLayoutLayoutParams);


        //广告标识
        ImageView adTargetImg = rootView2.findViewById(R.id.adsuyi_admobile_iv_adTarget);
        RelativeLayout.LayoutParams adTargetImgLayoutParams = new RelativeLayout.LayoutParams(adData.getShadowStyle().getWidth(),adData.getShadowStyle().getHeight());
        adTargetImgLayoutParams.setMargins(adData.getContentStyle().getLeft(), adData.getContentStyle().getTop(), adData.getContentStyle().getRight(), adData.getContentStyle().getBottom());

        // spanCount 0–3 puts the ad badge on the top-left, top-right, bottom-left or bottom-right
        // corner of the media container; any other value adds no alignment rule and leaves the
        // badge at the parent's top-left plus its margins.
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

        //标题
        titleView = rootView2.findViewById(R.id.adsuyi_admobile_tv_title);
        RelativeLayout.LayoutParams titleViewLayoutParams = new RelativeLayout.LayoutParams(titleView.getLayoutParams());
        titleViewLayoutParams.setMargins(adData.getButtonStyle().getLeft(), adData.getButtonStyle().getTop(), adData.getButtonStyle().getRight(), adData.getButtonStyle().getBottom());
        // With the title below the media container, the vertical order is description, media,
        // title.
        titleViewLayoutParams.addRule(RelativeLayout.BELOW,containerLayout.getId());
        titleView.setLayoutParams(titleViewLayoutParams);

        //设置标题大小和样式
        titleView.setTextSize(adData.getIconStyle().getTextSize());
        titleView.setTextColor(Color.parseColor(adData.getIconStyle().getTextColor()));
        titleView.setBackground(createGradientBackground(adData.getIconStyle().getCornerRadius(),adData.getIconStyle().getBackgroundColor()));
        titleView.setMaxLines(adData.getIconStyle().getMaxLines());
        titleView.setPadding(adData.getPaddingStyle().getLeft(), adData.getPaddingStyle().getTop(), adData.getPaddingStyle().getRight(), adData.getPaddingStyle().getBottom());


        //关闭按钮
        closeView = rootView2.findViewById(R.id.adsuyi_admobile_iv_close);
        // As with the description, only the XML width and height survive this copy.
        RelativeLayout.LayoutParams closeViewLayoutParams = new RelativeLayout.LayoutParams(closeView.getLayoutParams());
        closeViewLayoutParams.setMargins(adData.getExtraStyle().getLeft(), adData.getExtraStyle().getTop(), adData.getExtraStyle().getRight(), adData.getExtraStyle().getBottom());

        //图标停靠位置
        switch (adData.getOrientation()) {
            case 0://左上
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_TOP,descView.getId());
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 1://右上
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_TOP,descView.getId());
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case 2://左下
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,titleView.getId());
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 3://右下
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,titleView.getId());
                closeViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
        closeView.setLayoutParams(closeViewLayoutParams);
        // w is used here rather than w2, so the outer layout follows the configured width while
        // its height wraps the stacked content.
        ADSuyiViewUtil.addAdViewToAdContainer(this, rootView2, new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData() {
        // super.bindData sets the texts, registers the close button and adds the click listener;
        // it loads no picture, because this template never assigns image. Each call adds another
        // child to containerLayout.
        super.bindData();
        View adView;
        // A video ad gets the adapter's media view inside the container; otherwise a full-size
        // ImageView is created and loaded through the SDK image loader with the callback that
        // createView stored.
        if(adInfo.isVideo()) {
            //如果是视频类型
            adView = adInfo.createMediaView(containerLayout);
            ADSuyiViewUtil.addAdViewToAdContainer(containerLayout, adView);
        } else {
            ImageView imageView = new ImageView(containerLayout.getContext());
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
            ADSuyiSdk.getInstance().getImageLoader().loadImage(context, adInfo.readImageUrl(), imageView,getADSuyiImageLoaderCallback());
            containerLayout.addView(imageView);
        }


    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs only when neither width nor height is configured. Example: a measured width of
        // 1080 with border insets of 24 and 24 gives a height of (1080-48)*9/16 = 580, while the
        // width is set to the full 1080.
        if(adData.getWidth()<=0&&adData.getHeight()<=0){
            RelativeLayout.LayoutParams imgBigLayoutParams=(RelativeLayout.LayoutParams)containerLayout.getLayoutParams();
            int newWidth = getMeasuredWidth();
            int newHeight = (newWidth-adData.getBorderStyle().getLeft()-adData.getBorderStyle().getRight())*9/16;
            // setLayoutParams requests another layout, so this check stops onLayout from setting
            // the same size again on each later pass.
            if (imgBigLayoutParams.width != newWidth || imgBigLayoutParams.height != newHeight) {
                imgBigLayoutParams.width = newWidth;
                imgBigLayoutParams.height = newHeight;
                containerLayout.setLayoutParams(imgBigLayoutParams);
            }
        }
    }

    /**
     * Returns this view, which already holds rootView2.
     */
    @Override
    public View getNativeView() {
        return this;
    }
}
