/*
 * Holds one slot flag, which is 0 until set.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 各广告位是否展示 (1 展示), 字段名为广告位 id
 */
public final class AdDisplay {
    private int ad945684964;

    public final int getAd945684964() {
        return this.ad945684964;
    }
}
