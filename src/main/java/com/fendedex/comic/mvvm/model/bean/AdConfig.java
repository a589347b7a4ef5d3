/*
 * Ad switch plus per-slot settings; getAdDisplay returns null when the settings are absent.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 广告配置: adStatus 为 1 时按 adDisplay 在各广告位展示广告
 */
public final class AdConfig {
    private int adStatus;
    private AdDisplay adDisplay;

    public final int getAdStatus() {
        return this.adStatus;
    }

    public final AdDisplay getAdDisplay() {
        return this.adDisplay;
    }
}
