/*
 * Left-picture, right-text banner layout. initViews inflates the layout and collects its views.
 * bindListeners waits for the ad container's first pre-draw pass with a real size, then scales the
 * picture, ad badge, title and description to the container height. The resize is applied once,
 * after which the listener removes itself.
 */
package cn.zalretro.adsuyi.adapter.admobile.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.fendedex.comic.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

/**
 * 左图右边文本
 *
 */

public class LeftPicBannerTemplate extends BannerTemplate {

    public LeftPicBannerTemplate(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void initViews() {
        // Inflated with attachToRoot false, so the caller decides where getRootView is added;
        // parent is still passed so the root's layout parameters are resolved.
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    /**
     * The whole root acts as the click target.
     */
    @Override
    public View getClickView() {
        return rootView;
    }

    @Override
    public void bindListeners() {
        // Registered on the parent's observer because sizing depends on the container's measured
        // width and height, which are zero until layout has run.
        parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // A fresh observer is fetched because the one captured at registration may have
                // died. Every path returns true, so the frame is always allowed to draw.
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

                int margin = containerHeight / 8;

                int minTitleTextSize = 16;
                int minDescTextSize = 14;
                // Text sizes grow with margin but are capped at 16 and 14. With margin 22 px, the
                // title size is min(16, px2dp(22) + 6).
                int titleTextSize = Math.min(minTitleTextSize, ADSuyiDisplayUtil.px2dp(margin) + 6);
                int descTextSize = Math.min(minDescTextSize, ADSuyiDisplayUtil.px2dp(margin) + 5);

                // Before layout the container size is zero, which gives a zero width. The listener
                // then stays registered and retries on the next pre-draw.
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


                // The picture takes the full container height.
                if (imageView != null) {
                    ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
                    imageParams.width = imageWidth;
                    imageParams.height = containerHeight;
                    imageView.setLayoutParams(imageParams);
                }

                if (titleView != null) {
                    // The cast requires the title's layout parent to be a LinearLayout. Its
                    // margins are cleared so the title sits flush.
                    LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    titleParams.setMargins(0, 0, 0, 0);
                    titleView.setLayoutParams(titleParams);
                    titleView.setTextSize(titleTextSize);
                }

                if (descView != null) {
                    LinearLayout.LayoutParams descParams = (LinearLayout.LayoutParams) descView.getLayoutParams();
                    // 描述向上间隔最多8dp
                    margin = Math.min(ADSuyiDisplayUtil.dp2px(8), margin);
                    descParams.setMargins(0, margin, 0, 0);
                    descView.setLayoutParams(descParams);
                    descView.setTextSize(descTextSize);
                }

                return true;
            }
        });
        // Runs immediately during construction, not inside the listener. It vertically centres the
        // text block, since this layout shows no button.
        contentContainer.setGravity(Gravity.CENTER_VERTICAL);
    }
}
