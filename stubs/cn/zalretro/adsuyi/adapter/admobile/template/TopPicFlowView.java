// Stand-in for the ADSuyi admobile adapter's internals: the "FLOW" template, picture on top with the title and description below.
package cn.zalretro.adsuyi.adapter.admobile.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;
import cn.zalretro.adsuyi.adapter.admobile.interstitial.config.AdConfig;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;
import com.fendedex.comic.R;

public class TopPicFlowView extends BaseTemplateView {
    public TopPicFlowView(ViewGroup parent, AdConfig adData, NativeExpressAdapter adInfo) {
        super(parent, adData, adInfo);
    }

    @Override
    public void initView() {
        rootView2 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.adsuyi_admobile_native_template_style_bottom_pic_flow, parent, false);
        rootView = rootView2.findViewById(R.id.adsuyi_admobile_rl_ad_container);
        rootView.setPadding(adData.getBorderStyle().getLeft(), adData.getBorderStyle().getTop(), adData.getBorderStyle().getRight(), adData.getBorderStyle().getBottom());
        rootView.setBackground(createGradientBackground(adData.getMode(), adData.getBackgroundColor()));
        // 图片:宽度铺满,高按 16:9
        containerLayout = rootView2.findViewById(R.id.adsuyi_admobile_fl_container);
        int width = adData.getWidth() > 0 ? adData.getWidth() - adData.getBorderStyle().getLeft() - adData.getBorderStyle().getRight()
                : ViewGroup.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams mediaParams = new RelativeLayout.LayoutParams(width, width > 0 ? width * 9 / 16 : ViewGroup.LayoutParams.WRAP_CONTENT);
        mediaParams.setMargins(adData.getTitleStyle().getLeft(), adData.getTitleStyle().getTop(), adData.getTitleStyle().getRight(), adData.getTitleStyle().getBottom());
        containerLayout.setLayoutParams(mediaParams);
        // 标题在图片下,描述在标题下
        titleView = rootView2.findViewById(R.id.adsuyi_admobile_tv_title);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.setMargins(adData.getButtonStyle().getLeft(), adData.getButtonStyle().getTop(), adData.getButtonStyle().getRight(), adData.getButtonStyle().getBottom());
        titleView.setTextSize(adData.getIconStyle().getTextSize());
        descView = rootView2.findViewById(R.id.adsuyi_admobile_tv_desc);
        RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) descView.getLayoutParams();
        descParams.setMargins(adData.getDividerStyle().getLeft(), adData.getDividerStyle().getTop(), adData.getDividerStyle().getRight(), adData.getDividerStyle().getBottom());
        descView.setTextSize(adData.getShapeStyle().getTextSize());
        descView.setMaxLines(adData.maxLines);
        closeView = rootView2.findViewById(R.id.adsuyi_admobile_iv_close);
        ADSuyiViewUtil.addAdViewToAdContainer(this, rootView2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData() {
        super.bindData();
        if (adInfo.isVideo()) {
            ADSuyiViewUtil.addAdViewToAdContainer(containerLayout, adInfo.createMediaView(containerLayout));
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ADSuyiSdk.getInstance().getImageLoader().loadImage(context, adInfo.readImageUrl(), imageView, getADSuyiImageLoaderCallback());
            containerLayout.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public View getNativeView() {
        return this;
    }
}
