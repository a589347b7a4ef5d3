// Stand-in for the ADSuyi admobile adapter's internals: size (px) of the ad mark of a template, wrap_content unless set.
package cn.zalretro.adsuyi.adapter.admobile.ui.style.model;

import android.view.ViewGroup;

public class ShadowStyle {
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
