/*
 * Base class for the native ad templates: createView maps a style number to one of five layout
 * subclasses, and the constructor calls the subclass's initView to inflate and style a layout and
 * fill the shared view fields. createView then sets the image-loader callback and calls bindData,
 * which fills title and description, loads the picture, registers the close button and routes
 * clicks on rootView to the adapter. The callback is set only after construction, so initView
 * cannot rely on it, and bindData must follow initView because it reads the fields initView
 * assigns.
 */
package cn.zalretro.adsuyi.adapter.admobile.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.track.ClickTracker;
import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;
import cn.zalretro.adsuyi.adapter.admobile.interstitial.config.AdConfig;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public abstract class BaseTemplateView extends FrameLayout {
    public ViewGroup parent;
    public AdConfig adData;
    public NativeExpressAdapter adInfo;
    /**
     * rootView2 is the whole inflated layout, and rootView is the container inside it that gets
     * the background and the click listener; bindData needs rootView to be non-null.
     */
    public View rootView2;
    public RelativeLayout rootView;
    public RelativeLayout innerContainer;
    public FrameLayout containerLayout;
    public ImageView image;
    public TextView titleView;
    public TextView descView;
    public ImageView closeView;
    public Context context;
    public ADSuyiImageLoaderCallback imageLoaderCallback;
    public BaseTemplateView(ViewGroup parent, AdConfig adData, NativeExpressAdapter adInfo){
        super(parent.getContext());
        this.parent=parent;
        this.adData=adData;
        this.adInfo=adInfo;
        context=parent.getContext();
        // initView runs inside this super constructor, before any subclass constructor body runs;
        // the result of getNativeView is discarded here.
        initView();
        getNativeView();
    }
    public abstract View getNativeView();
    /**
     * Any style outside 0–4 leaves the result null, and then no callback is set and no binding
     * runs, so callers get null back.
     */
    public static  BaseTemplateView createView(ViewGroup parent, int style, AdConfig adData, NativeExpressAdapter adInfo, ADSuyiImageLoaderCallback imageLoaderCallback){
        BaseTemplateView baseTemplateView=null;
        switch (style){
            //整图
            case 0:
                baseTemplateView=new PicFlowView(parent,adData,adInfo);
                break;
            //上图下文
            case 1:
                baseTemplateView=new TopPicFlowView(parent,adData,adInfo);
                break;
            //左图右文
            case 2:
                baseTemplateView= new LeftPicFlowView(parent,adData,adInfo);
                break;
            //右图左文
            case 3:
                baseTemplateView= new RightPicFlowView(parent,adData,adInfo);
                break;
            //下图上文
            case 4:
                baseTemplateView= new BottomPicFlowView(parent,adData,adInfo);
                break;
        }
        if(baseTemplateView!=null){
            ADSuyiLogUtil.d("setADSuyiImageLoaderCallback base "+imageLoaderCallback);
            baseTemplateView.setADSuyiImageLoaderCallback(imageLoaderCallback);
            baseTemplateView.bindData();
        }
        return baseTemplateView;
    }


    public abstract void initView();
    /**
     * Each optional view is skipped when the subclass left it null; image is assigned only by the
     * left and right templates, so the others add their picture in their own bindData.
     */
    public void bindData() {

        if(null!=titleView) {
            titleView.setText(adInfo.readTitle());
        }

        if(null!=descView) {
            descView.setText(adInfo.readDesc());
        }

        if(null!=image) {
            ADSuyiSdk.getInstance().getImageLoader().loadImage(context, adInfo.readImageUrl(), image,imageLoaderCallback);
        }
        if(null!=closeView) {
            adInfo.registerCloseView(closeView);
        }
        // A click anywhere on rootView is first passed to ClickTracker.trackViewOnClick and then
        // forwarded to the adapter with rootView as the clicked container.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
				ClickTracker.trackViewOnClick(view);
                adInfo.onAdContainerClick(rootView);
            }
        });
    }

    public ADSuyiImageLoaderCallback getADSuyiImageLoaderCallback() {
        return imageLoaderCallback;
    }

    public void setADSuyiImageLoaderCallback(ADSuyiImageLoaderCallback imageLoaderCallback) {
        this.imageLoaderCallback = imageLoaderCallback;
    }

    /**
     * radius becomes the corner radius in pixels and only one solid color is set; Color.parseColor
     * throws IllegalArgumentException for a string it cannot parse, and from initView that
     * exception escapes the template constructor.
     */
    @SuppressLint("WrongConstant")
    public GradientDrawable createGradientBackground(int radius, String colorString) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(radius);
        drawable.setColor(Color.parseColor(colorString));
        return drawable;
    }
}
