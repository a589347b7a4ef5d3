/*
 * Shows an interstitial with a picture above a title and description, using a landscape or
 * portrait layout chosen at construction. Because picture, title and description views are all
 * assigned, the base bindData fills all three. A one-shot pre-draw listener sizes the picture to a
 * 16:9 box in both orientations, deriving the free side from the one the layout fixed. The click
 * frame serves both as the single registered click view and as the click container.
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
import android.widget.TextView;

import com.fendedex.comic.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 插屏广告模板 - 上图样式
 */
public class TopPicTemplate extends BaseTemplate {

    public TopPicTemplate(ViewGroup parent, IAdmNativeAd nativeAd) {
        super(parent,nativeAd);
    }

    @Override
    public void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(ADSuyiDisplayUtil.activityIsLandscape(context)){
            rootView = (ViewGroup) layoutInflater.inflate(R.layout.adsuyi_admobile_interstitial_template_style_top_pic_landscape, parent, false);
        }else {
            rootView = (ViewGroup) layoutInflater.inflate(R.layout.adsuyi_admobile_interstitial_template_style_top_pic, parent, false);
        }
        clickContainer = (ViewGroup) rootView.findViewById(R.id.adsuyi_admobile_interstitial_fl_click);
        adContainer = (RelativeLayout) rootView.findViewById(R.id.adsuyi_admobile_interstitial_container);
        picView = (ImageView) rootView.findViewById(R.id.adsuyi_admobile_interstitial_iv_pic);
        // Assigning descView and titleView here is what lets the base bindData set their text;
        // leaving either null makes bindData skip it.
        descView = (TextView) rootView.findViewById(R.id.adsuyi_admobile_interstitial_tv_desc);
        titleView = (TextView) rootView.findViewById(R.id.adsuyi_admobile_interstitial_tv_title);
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
                ViewTreeObserver viewTreeObserver = picView.getViewTreeObserver();
                // The observer is fetched fresh, and a dead one is left alone because removing a
                // listener from it throws IllegalStateException.
                if (!viewTreeObserver.isAlive()) {
                    return true;
                }
                // Removed first so the resize runs once, even though setLayoutParams causes
                // another pre-draw.
                viewTreeObserver.removeOnPreDrawListener(this);
                if(ADSuyiDisplayUtil.activityIsLandscape(context)){
                    int picHeight = picView.getHeight();
                    ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
                    // Width is derived from the laid-out height, for example height 405 gives
                    // 405*16/9 = 720.
                    layoutParams.width = picHeight*16/9;
                    picView.setLayoutParams(layoutParams);
                }else {
                    int picWidth = picView.getWidth();
                    ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
                    // Here the picture is wider than tall, unlike PicTemplate's portrait branch,
                    // for example width 720 gives 720*9/16 = 405.
                    layoutParams.height = picWidth*9/16;
                    picView.setLayoutParams(layoutParams);
                }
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
        // The whole click frame is registered, not only the picture.
        list.add(clickContainer);
        return list;
    }

    @Override
    public ViewGroup getClickContainer() {
        return clickContainer;
    }
}
