/*
 * Common base for the admobile adapters. It fixes the platform name "admobile" and its icon,
 * leaves the container, close and action clicks empty, and keeps three flags that canDisplay
 * combines to gate exposure reporting. releaseAdapter destroys the native ad and clears the
 * reference.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import zalverio.library.ad.model.IAdmNativeAd;

import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import com.fendedex.comic.R;

public class BaseAdapter<T extends ADSuyiAdListener, E extends IAdmNativeAd> extends ADSuyiBaseAdInfo<T, E> {
    public boolean rendered;
    public boolean loaded;
    public boolean mediaReady;

    /**
     * Subclasses pass their constructor string straight through as the second argument.
     */
    public BaseAdapter(String adnId) {
        super("admobile", adnId, R.drawable.adsuyi_admobile_platform_icon);
    }

    @Override
    public void onAdContainerClick(View view) {
    }

    @Override
    public void onCloseClick(View view) {
    }

    @Override
    public void onActionClick(ViewGroup viewGroup, View view) {
    }

    public void markLoaded() {
        this.loaded = true;
    }

    public void markRendered() {
        this.rendered = true;
    }

    public void markMediaReady() {
        this.mediaReady = true;
    }

    /**
     * Example: rendered is true, loaded is false and mediaReady is true, so the result is true. If
     * mediaReady is false, the result is false whatever the other two flags are.
     */
    public boolean canDisplay() {
        return mediaReady && (loaded || rendered);
    }

    @Override
    public void releaseAdapter() {
        // The null check turns a second release into a no-op for the native ad.
        if (getAdapterAdInfo() != null) {
            getAdapterAdInfo().destroy();
            setAdapterAdInfo(null);
        }
    }
}
