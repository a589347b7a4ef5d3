/*
 * Base for banner ad layouts: a static factory picks a concrete layout by type number, and every
 * subclass goes through a shared constructor that sets context and then calls initViews, initData
 * and bindListeners in that order. Callers later call bindData to load the picture and fill the
 * title and description. The public view fields are shared state: initViews fills them and the
 * later steps read them.
 */
package cn.zalretro.adsuyi.adapter.admobile.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

/**
 * banner渲染
 */
public abstract class BannerTemplate {

    public Context context;
    public ViewGroup parent;
    public ViewGroup rootView;
    public LinearLayout contentContainer;
    public TextView titleView;
    public TextView descView;
    public TextView actionButton;
    public ImageView adTargetView;
    public ImageView closeView;
    public ImageView imageView;

    public ADSuyiImageLoaderCallback imageLoaderCallback;

    // 文案
    public String actionText;

    /**
     * Returns null for any type other than 1, 2 or 4, so callers must check. actionText only
     * reaches type 2. The image callback is set after construction, so it is not yet available
     * inside initViews or bindListeners.
     */
    public static BannerTemplate createTemplate(ViewGroup parent, int templateType, String actionText, ADSuyiImageLoaderCallback imageLoaderCallback) {
        BannerTemplate template = null;
        // 1：左图右文，2：左图右文带按钮，4：纯图片
        switch (templateType) {
            case 1:
                template = new LeftPicBannerTemplate(parent);
                break;
            case 2:
                template = new LeftPicTextBannerTemplate(parent, actionText);
                break;
            case 4:
                template = new PicBannerTemplate(parent);
                break;
        }
        if (template != null) {
            template.setImageLoaderCallback(imageLoaderCallback);
        }
        return template;
    }
    
    public ImageView getCloseView() {
        return closeView;
    }

    public void setImageLoaderCallback(ADSuyiImageLoaderCallback imageLoaderCallback) {
        this.imageLoaderCallback = imageLoaderCallback;
    }

    public abstract View getRootView();

    public abstract View getClickView();

    public void onDestroy() {

    }

    /**
     * 绑定视图到数据
     *
     * @param imageUrl
     * @param title
     * @param desc
     */
    public void bindData(String imageUrl, String title, String desc) {
        // imageView is used here without a check, so initViews must have assigned it. Title and
        // description are optional because the picture-only layout leaves those fields null.
        ADSuyiSdk.getInstance().getImageLoader().loadImage(imageView.getContext(), imageUrl, imageView, imageLoaderCallback);
        if (titleView != null) {
            titleView.setText(title);
        }
        if (descView != null) {
            descView.setText(desc);
        }
    }

    /**
     * actionText is stored before initViews runs because subclass setup reads it during
     * construction. parent must be non-null, since its context is read at once.
     */
    public BannerTemplate(ViewGroup parent, String actionText) {
        this.parent = parent;
        this.actionText = actionText;
        context = parent.getContext();

        // 初始化控件
        initViews();

        // 初始化数据
        initData();

        // 绑定事件
        bindListeners();
    }

    /**
     * Leaves actionText null; otherwise it runs the same setup sequence as the other constructor.
     */
    public BannerTemplate(ViewGroup parent) {
        this.parent = parent;
        context = parent.getContext();

        // 初始化控件
        initViews();

        // 初始化数据
        initData();

        // 绑定事件
        bindListeners();
    }

    /**
     * Runs from the base constructor, before any subclass field initializers, so implementations
     * should only assign the inherited view fields.
     */
    public abstract void initViews();

    public void initData() {
    }

    public abstract void bindListeners();
}
