// Stand-in for the ADSuyi ad SDK: told once when a checked view counts as exposed.
package cn.zalretro.adsuyi.ad.expose;

public interface ADSuyiExposeListener {
    void onExpose();
}
