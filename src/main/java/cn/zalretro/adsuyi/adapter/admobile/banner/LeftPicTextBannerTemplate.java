/*
 * Left-picture, right-text banner with an optional action button, inflated from the same layout as
 * the plain left-picture banner. Construction shows or hides the button depending on whether
 * actionText is empty. A one-shot pre-draw listener on the container then scales the picture, ad
 * badge, title, description and button from the container height. The base constructor stores
 * actionText before calling bindListeners, so both the visibility choice and the later listener
 * see the value passed to createTemplate.
 */
package cn.zalretro.adsuyi.adapter.admobile.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fendedex.comic.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

/**
 * 左图右文带按钮样式模版
 *
 */

public class LeftPicTextBannerTemplate extends BannerTemplate {

    public LeftPicTextBannerTemplate(ViewGroup parent, String actionText) {
        super(parent, actionText);
    }

    @Override
    public void initViews() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same layout resource as LeftPicBannerTemplate; the two differ only in bindListeners.
        rootView = (ViewGroup) mInflater.inflate(R.layout.adsuyi_admobile_banner_template_style_left_pic, parent, false);

        imageView = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_pic);
        contentContainer = rootView.findViewById(R.id.adsuyi_admobile_banner_content_container);
        titleView = rootView.findViewById(R.id.adsuyi_admobile_banner_tv_title);
        descView = rootView.findViewById(R.id.adsuyi_admobile_banner_tv_desc);
        actionButton = rootView.findViewById(R.id.adsuyi_admobile_banner_tv_action_button);
        adTargetView = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_ad_target);
        closeView = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_close);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getClickView() {
        return rootView;
    }

    @Override
    public void bindListeners() {
        parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // A fresh observer is fetched because the registered one may have died. Returning
                // true lets the frame draw either way.
                ViewTreeObserver obs = parent.getViewTreeObserver();
                if (!obs.isAlive()) {
                    return true;
                }
                // 获取广告容器的高宽
                int containerWidth = parent.getWidth();
                int containerHeight = parent.getHeight();
                // 图片容器宽度为containerHeight * 16 / 9 ，且不能大于广告容器宽度的二分之一
                int imageWidth = Math.min(containerHeight * 16 / 9, containerWidth / 2);
                // 广告标识 宽高比23:9,高最大为18dp
                int adLogoHeight = Math.min(containerHeight / 5, ADSuyiDisplayUtil.dp2px(18));
                int adLogoWidth = adLogoHeight * 23 / 9;

                // Uses a tenth of the height, not the plain layout's eighth, so gaps and text
                // sizes come out smaller.
                int margin = containerHeight / 10;

                int minTitleTextSize = 16;
                int minDescTextSize = 14;
                int titleTextSize = Math.min(minTitleTextSize, ADSuyiDisplayUtil.px2dp(margin) + 6);
                int descTextSize = Math.min(minDescTextSize, ADSuyiDisplayUtil.px2dp(margin) + 5);

                // Zero until the container is laid out; the listener keeps waiting in that case
                // and removes itself only after a successful pass.
                if (imageWidth <= 0) {
                    return true;
                }
                // 调整完成，移除监听
                obs.removeOnPreDrawListener(this);

                if (adTargetView != null) {
                    ViewGroup.LayoutParams adLogoParams = adTargetView.getLayoutParams();
                    adLogoParams.width = adLogoWidth;
                    adLogoParams.height = adLogoHeight;
                    adTargetView.setLayoutParams(adLogoParams);
                }


                if (imageView != null) {
                    ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
                    imageParams.width = imageWidth;
                    imageParams.height = containerHeight;
                    imageView.setLayoutParams(imageParams);
                }

                if (titleView != null) {
                    LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    // 如果有按钮，标题需要设置向上间隔
                    int titleMargin;
                    // The title gets a top gap only when a button is shown, capped at dp2px(10).
                    // Without a button the text block is vertically centred instead.
                    if (!TextUtils.isEmpty(actionText)) {
                        titleMargin = Math.min(ADSuyiDisplayUtil.dp2px(10), margin);
                    } else {
                        titleMargin = 0;
                    }
                    titleParams.setMargins(0, titleMargin, 0, 0);
                    titleView.setLayoutParams(titleParams);
                    titleView.setTextSize(titleTextSize);
                }

                if (descView != null) {
                    LinearLayout.LayoutParams descParams = (LinearLayout.LayoutParams) descView.getLayoutParams();
                    // 描述向上间隔最多10dp
                    margin = Math.min(ADSuyiDisplayUtil.dp2px(10), margin);
                    descParams.setMargins(0, margin, 0, 0);
                    descView.setLayoutParams(descParams);
                    descView.setTextSize(descTextSize);
                    descView.setMaxLines(2);
                }

                if (actionButton != null) {
                    // The cast requires the button's layout parent to be a RelativeLayout.
                    RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) actionButton.getLayoutParams();
                    // 按钮高宽比 5:16,最高25dp
                    int buttonHeight = Math.min(ADSuyiDisplayUtil.dp2px(25), ADSuyiDisplayUtil.dp2px(descTextSize * 2));
                    buttonParams.height = buttonHeight;
                    buttonParams.width = buttonHeight * 16 / 5;
                    actionButton.setLayoutParams(buttonParams);
                    actionButton.setTextSize(descTextSize);
                }
                return true;
            }
        });
        // 根据是否可以设置按钮位置和显隐
        if (!TextUtils.isEmpty(actionText)) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(actionText);
        } else {
            contentContainer.setGravity(Gravity.CENTER_VERTICAL);
            actionButton.setVisibility(View.GONE);
        }
    }
}
