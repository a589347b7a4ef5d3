// Stand-in for the ADSuyi ad SDK: a filled ad (here always a blank placeholder made on the device).
package cn.zalretro.adsuyi.ad.data;

public class ADSuyiAdInfo {
    private boolean released;

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
