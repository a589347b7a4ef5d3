/*
 * Shows a picture-only interstitial whose layout resource is chosen once, at construction, from
 * the activity's current orientation. A one-shot pre-draw listener on the picture fixes its size
 * after the first layout pass: for style 1 it derives one side of the picture from the other, and
 * for any other style it stretches the ad container to fill its parent with zero margins and moves
 * the platform icon 10dp in from the corner. Only the ad container is registered for clicks. The
 * separate click frame is exposed through getClickContainer.
 */
package cn.zalretro.adsuyi.adapter.admobile.interstitial.template;

import zalverio.library.ad.model.IAdmNativeAd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fendedex.comic.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PicTemplate extends BaseTemplate {

    public PicTemplate(ViewGroup parent, IAdmNativeAd nativeAd) {
        super(parent,nativeAd);
    }

    @Override
    public void initView() {
        // Orientation is checked only here, so a later rotation does not switch this template's
        // layout.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(ADSuyiDisplayUtil.activityIsLandscape(context)){
            rootView = (ViewGroup) layoutInflater.inflate(R.layout.adsuyi_admobile_interstitial_template_style_pic_landscape, parent, false);
        }else {
            rootView = (ViewGroup) layoutInflater.inflate(R.layout.adsuyi_admobile_interstitial_template_style_pic, parent, false);
        }
        // Both layouts must contain these ids. picView in particular must be found, because
        // setupPreDraw registers on it right after this method returns.
        clickContainer = (ViewGroup) rootView.findViewById(R.id.adsuyi_admobile_interstitial_fl_click);
        adContainer = (RelativeLayout) rootView.findViewById(R.id.adsuyi_admobile_interstitial_container);
        picView = (ImageView) rootView.findViewById(R.id.adsuyi_admobile_interstitial_iv_pic);
        targetIcon = (ImageView) rootView.findViewById(R.id.adsuyi_admobile_iv_ad_target);
        closeView = (ImageView) rootView.findViewById(R.id.adsuyi_admobile_interstitial_iv_close);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setupPreDraw() {
        picView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The observer is fetched again instead of reusing the one from registration,
                // because a view's observer can be replaced. Calling removeOnPreDrawListener on a
                // dead observer throws IllegalStateException, so a dead one is left alone.
                ViewTreeObserver viewTreeObserver = picView.getViewTreeObserver();
                if (!viewTreeObserver.isAlive()) {
                    return true;
                }
                // Removed before resizing so the adjustment runs once; setLayoutParams triggers
                // another layout and pre-draw, which would otherwise repeat this work.
                viewTreeObserver.removeOnPreDrawListener(this);
                // Reads style when the first frame is about to draw, so setStyle must be called
                // before then for style 1 to take effect.
                if(style==1){
                    ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
                    if(ADSuyiDisplayUtil.activityIsLandscape(context)){
                        int picHeight = picView.getHeight();
                        // Height is fixed by the landscape layout and width is derived, for
                        // example height 360 gives width 360*16/9 = 640.
                        layoutParams.width = picHeight * 16 / 9;
                        picView.setLayoutParams(layoutParams);
                    }else {
                        int picWidth = picView.getWidth();
                        // Width is fixed and height is derived to be taller than wide, for example
                        // width 540 gives 960; integer division truncates, so width 500 gives 888.
                        layoutParams.height = picWidth * 16 / 9;
                        picView.setLayoutParams(layoutParams);
                    }

                }else {
                    // The cast requires adContainer to sit inside a RelativeLayout in both
                    // layouts, otherwise this throws ClassCastException.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = 0;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    adContainer.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) targetIcon.getLayoutParams();
                    // dp2px converts 10dp to pixels for the current screen density.
                    iconLayoutParams.leftMargin = ADSuyiDisplayUtil.dp2px(10);
                    iconLayoutParams.bottomMargin = ADSuyiDisplayUtil.dp2px(10);
                    targetIcon.setLayoutParams(iconLayoutParams);
                }
                // Returning true lets the current frame draw; the new sizes apply on the next
                // layout pass.
                return true;
            }
        });
    }

    @Override
    public ImageView getCloseView() {
        return closeView;
    }

    @Override
    public List<View> getClickViews() {
        List<View> list=new ArrayList<>();
        list.add(adContainer);
        return list;
    }

    @Override
    public ViewGroup getClickContainer() {
        return clickContainer;
    }
}
