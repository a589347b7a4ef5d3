// Stand-in for the ADSuyi ad SDK: a filled ad that is a blank placeholder made on the device (also the splash fill).
package cn.zalretro.adsuyi.ad.placeholder;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;

public class PlaceholderAdInfo implements ADSuyiAdInfo {
    private boolean released;

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public void release() {
        released = true;
    }
}
