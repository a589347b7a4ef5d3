/*
 * Picture-only banner layout: initViews inflates the picture layout and collects the image, badge
 * and close views. Title, description and button stay null, so bindData only loads the image.
 * bindListeners does nothing, so the picture keeps the sizes from its layout file instead of being
 * scaled to the container.
 */
package cn.zalretro.adsuyi.adapter.admobile.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendedex.comic.R;

/**
 * 纯图片样式模版
 *
 */

public class PicBannerTemplate extends BannerTemplate {

    public PicBannerTemplate(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void initViews() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = (ViewGroup) mInflater.inflate(R.layout.adsuyi_admobile_banner_template_style_pic, parent, false);

        imageView = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_pic);
        contentContainer = rootView.findViewById(R.id.adsuyi_admobile_banner_content_container);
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

    }
}
