// Stand-in for the ADSuyi ad SDK: a filled ad (the placeholder fills live in cn.zalretro.adsuyi.ad.placeholder).
package cn.zalretro.adsuyi.ad.data;

public interface ADSuyiAdInfo {
    boolean isReleased();

    void release();
}
