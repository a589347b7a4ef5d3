/*
 * Left-picture template. initView inflates the left-picture layout, applies the background and
 * border padding, sizes the image at 35% of the usable width in 16:9, pins it to the left edge,
 * and looks up the title, description and close views for the base bindData to fill. Because this
 * class assigns image, the base class loads the ad picture into it. getNativeView returns the
 * inflated layout, which initView does not add to this view.
 */
package cn.zalretro.adsuyi.adapter.admobile.template;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fendedex.comic.R;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;
import cn.zalretro.adsuyi.adapter.admobile.interstitial.config.AdConfig;

public class LeftPicFlowView extends BaseTemplateView {
    public LeftPicFlowView(ViewGroup parent, AdConfig adData, NativeExpressAdapter adInfo) {
        super(parent, adData, adInfo);
    }
    @Override
    public void initView() {
        rootView2 =  ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adsuyi_admobile_native_template_style_left_pic_flow,
                parent, false);
        rootView=rootView2.findViewById(R.id.adsuyi_admobile_rl_ad_container);
        //背景
        GradientDrawable background = createGradientBackground(adData.getMode(),adData.getBackgroundColor());
        rootView.setBackground(background);

        //边框
        innerContainer = rootView2.findViewById(R.id.adsuyi_admobile_rl_inner_ad_container);
        innerContainer.setPadding(adData.getBorderStyle().getLeft(), adData.getBorderStyle().getTop(), adData.getBorderStyle().getRight(), adData.getBorderStyle().getBottom());

        // With no configured width, the image is 378 px wide. A width of 1000 with border insets
        // of 20 and 20 and a title-style left of 12 (subtracted twice) gives (1000-40-24)*0.35 =
        // 327.6, truncated to 327, and a height of 327*9/16 = 183.
        int imgBigWidth = 378;
        //如果设置了广告的宽度，需要等比例缩放
        if (adData.getWidth() > 0) {
            imgBigWidth = (int) ((adData.getWidth() - adData.getBorderStyle().getLeft() - adData.getBorderStyle().getRight() - adData.getTitleStyle().getLeft() - adData.getTitleStyle().getLeft()) * 0.35);
        }
        int imgBigHeight = imgBigWidth * 9 / 16;//根据图片比例计算

        //图片大小
        image = rootView2.findViewById(R.id.adsuyi_admobile_iv_image);
        RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(imgBigWidth,imgBigHeight);
        imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        image.setLayoutParams(imageViewLayoutParams);


        //标题和描述字号
        titleView = rootView2.findViewById(R.id.adsuyi_admobile_tv_title);
        // Only the text sizes come from the config here, so colors and margins stay as the layout
        // defines them.
        titleView.setTextSize(adData.getIconStyle().getTextSize());
        descView = rootView2.findViewById(R.id.adsuyi_admobile_tv_desc);
        descView.setTextSize(adData.getShapeStyle().getTextSize());
        closeView = rootView2.findViewById(R.id.adsuyi_admobile_iv_close);
    }

    @Override
    public View getNativeView() {
        return rootView2;
    }
}
