// Stand-in for the ADSuyi ad SDK: a media's own style for template (express) ads: container padding (px) and text sizes (sp, 0 = the template's).
package cn.zalretro.adsuyi.ad.entity;

public class ADSuyiAdNativeStyle {
    private int containerPaddingLeft;
    private int containerPaddingTop;
    private int containerPaddingRight;
    private int containerPaddingBottom;
    private int titleSize;
    private int descSize;

    public int getContainerPaddingLeft() {
        return containerPaddingLeft;
    }

    public int getContainerPaddingTop() {
        return containerPaddingTop;
    }

    public int getContainerPaddingRight() {
        return containerPaddingRight;
    }

    public int getContainerPaddingBottom() {
        return containerPaddingBottom;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getDescSize() {
        return descSize;
    }
}
