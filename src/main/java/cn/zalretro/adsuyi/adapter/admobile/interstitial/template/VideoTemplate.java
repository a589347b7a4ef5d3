/*
 * Wraps the video ad's own view in a RelativeLayout built in code and adds the default platform
 * icon and close icon on top. It binds no image or text and does no pre-draw work. Its size is set
 * only in onSizeChanged, which fits a 16:9 box inside the given size less 64dp on the constrained
 * side.
 */
package cn.zalretro.adsuyi.adapter.admobile.interstitial.template;

import zalverio.library.ad.model.IAdmNativeAd;
import zalverio.library.ad.model.IAdmNativeVideoAd;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fendedex.comic.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 插屏广告模板 - 视频
 */
public class VideoTemplate extends BaseTemplate {

    public VideoTemplate(ViewGroup parent, IAdmNativeAd nativeAd) {
        super(parent,nativeAd);
    }

    @Override
    public void initView() {
        rootView = new RelativeLayout(context);
        // The cast throws ClassCastException unless the ad is a video ad; create sends style 4
        // here.
        IAdmNativeVideoAd videoAd = (IAdmNativeVideoAd)nativeAd;
        View videoView = videoAd.getAdView(context);
        if(videoView!=null){
            // A view can have only one parent, and addView throws IllegalStateException for a
            // child that already has one, so the video view is detached first.
            ADSuyiViewUtil.removeSelfFromParent(videoView);
            RelativeLayout.LayoutParams videoParam = new RelativeLayout.LayoutParams(-1, -2);
            videoParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            rootView.addView(videoView);
        }
        nativeAd.readyTouch(rootView);
        ADSuyiViewUtil.addDefaultAdTargetView(R.drawable.adsuyi_admobile_platform_icon, (RelativeLayout) rootView);
        // closeView is created here instead of found in a layout, and getCloseView returns this
        // instance.
        closeView = ADSuyiViewUtil.getDefaultCloseView(context);
        ADSuyiViewUtil.addDefaultCloseIcon(closeView, (RelativeLayout) rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public ImageView getCloseView() {
        return closeView;
    }

    @Override
    public List<View> getClickViews() {
        List<View> list=new ArrayList<>();
        list.add(rootView);
        return list;
    }

    @Override
    public ViewGroup getClickContainer() {
        return rootView;
    }

    /**
     * Left empty because no picture, title or description views exist, so the image loader is
     * never called for this template.
     */
    @Override
    public void bindData() {

    }

    /**
     * Empty because sizing is done in onSizeChanged instead of before the first draw.
     */
    @Override
    public void setupPreDraw() {
    }

    @Override
    public void onSizeChanged(int w, int h) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if(ADSuyiDisplayUtil.activityIsLandscape(context)){
            // Landscape fixes height and derives width, for example h 1080 at density 3 gives 1080
            // - 192 = 888 and width 888*16/9 = 1578 after truncation.
            int height = (int) (h - 64 * (displayMetrics.density));
            int width = height*16/9;
            RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(width, height);
            rootView.setLayoutParams(rootParam);
        }else {
            // Portrait fixes width and derives height, for example w 1080 at density 3 gives 888
            // and height 888*9/16 = 499 after truncation.
            int width = (int) (w - 64 * (displayMetrics.density));
            int height = width*9/16;
            // A new params object replaces any earlier params on rootView each time the size
            // changes.
            RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(width, height);
            rootView.setLayoutParams(rootParam);
        }
    }
}
