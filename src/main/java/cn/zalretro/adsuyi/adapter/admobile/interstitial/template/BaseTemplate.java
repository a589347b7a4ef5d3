/*
 * Base for interstitial ad layouts that a subclass inflates or builds and fills from a native ad.
 * The constructor takes the parent, ad and context, then calls initView and setupPreDraw, so each
 * subclass creates its views and attaches its resize hooks during construction. bindData then
 * loads the image and sets title and description into whichever views the subclass assigned. The
 * create method picks a subclass from a style number and attaches the image-loader callback.
 */
package cn.zalretro.adsuyi.adapter.admobile.interstitial.template;

import zalverio.library.ad.model.IAdmNativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

import java.util.List;

public abstract class BaseTemplate {
    public Context context;
    public ViewGroup parent;
    public IAdmNativeAd nativeAd;

    /**
     * Defaults to 0 and create does not assign it, so it changes only through setStyle;
     * PicTemplate reads it when its pre-draw listener fires.
     */
    public int style;

    public ADSuyiImageLoaderCallback imageLoaderCallback;

    public ViewGroup rootView;
    public RelativeLayout adContainer;
    public ImageView picView;
    public TextView titleView;
    public TextView descView;
    public ImageView targetIcon;
    public ImageView closeView;
    //点击容器
    public ViewGroup clickContainer;

    public BaseTemplate(ViewGroup parent, IAdmNativeAd nativeAd){
        this.parent=parent;
        this.nativeAd=nativeAd;
        // The context comes from the parent, so parent must be non-null; initView needs this
        // context to inflate or build views.
        this.context = parent.getContext();
        // initView must run before setupPreDraw, because setupPreDraw registers on views that
        // initView creates. Both run before any subclass constructor body or field initializer.
        initView();
        setupPreDraw();
    }

    public abstract void initView();

    public abstract View getView();

    /**
     * 进行预绘制的操作
     */
    public abstract void setupPreDraw();

    /**
     * Each step is skipped when the ad or its target view is null, so a template without title or
     * description views, such as PicTemplate, gets only the image. The image goes through the SDK
     * loader with whatever callback was set, which is null unless setImageLoaderCallback was
     * called.
     */
    public void bindData() {

        if (nativeAd != null && picView != null) {
            ADSuyiSdk.getInstance().getImageLoader().loadImage(picView.getContext(), nativeAd.getImageUrl(), picView,imageLoaderCallback);
        }

        if( nativeAd != null && titleView!=null ){
            titleView.setText( nativeAd.getTitle() );
        }

        if(nativeAd!=null && descView!=null ){
            descView.setText(nativeAd.getContent());
        }
    }

    public void onSizeChanged(int w, int h) {

    }

    public void release() {

    }

    public abstract ImageView getCloseView();

    /**
     * 返回需要注册的点击view
     */
    public abstract List<View> getClickViews();

    public abstract ViewGroup getClickContainer();

    /**
     * Style 2 gives TopPicTemplate, 4 gives VideoTemplate, and 1 or any other value gives
     * PicTemplate, so style 3 also yields PicTemplate. The callback is attached only after
     * construction, so initView and setupPreDraw never see it.
     */
    public static BaseTemplate create(ViewGroup parent, int style, IAdmNativeAd nativeAd, ADSuyiImageLoaderCallback imageLoaderCallback) {
        BaseTemplate baseTemplate;
        switch (style) {
            case 2:
                baseTemplate = new TopPicTemplate(parent,nativeAd);
                break;
            case 1:
                baseTemplate = new PicTemplate(parent,nativeAd);
                break;
            case 4:
                // VideoTemplate casts the ad to a video ad during construction, so style 4 needs a
                // video ad.
                baseTemplate = new VideoTemplate(parent,nativeAd);
                break;
            default:
                baseTemplate = new PicTemplate(parent,nativeAd);
                break;
        }
        baseTemplate.setImageLoaderCallback(imageLoaderCallback);
        return baseTemplate;
    }

    public void setImageLoaderCallback(ADSuyiImageLoaderCallback imageLoaderCallback) {
        this.imageLoaderCallback = imageLoaderCallback;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
