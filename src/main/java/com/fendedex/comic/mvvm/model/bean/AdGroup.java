/*
 * Generic holder that ties an ad object of type T to its close callback and loading dialog; the
 * fields start null and are filled through the setters.
 */
package com.fendedex.comic.mvvm.model.bean;

import app.share.LoadingDialog;

/**
 * 聚合广告请求成功后的广告数据: 广告对象、关闭回调与加载框
 */
public final class AdGroup<T> {
    private T adObject;
    private Callback listener;
    private LoadingDialog dialog;

    public AdGroup() {
    }

    public final T getAdObject() {
        return this.adObject;
    }

    public final void setAdObject(T adObject) {
        this.adObject = adObject;
    }

    /**
     * Null until a listener is assigned.
     */
    public final Callback getListener() {
        return this.listener;
    }

    public final void setDialog(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 广告关闭时回调
     */
    public interface Callback {
        void onClose();
    }
}
