/*
 * Connects the shared base ad listener to this ad network by passing through the placement id and
 * outer listener, and by returning the fixed platform key "ksad" from getPlatform.
 */
package cn.zalretro.adsuyi.adapter.ksad.listener;

import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterBaseAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

public class KsAdapterListener<T extends ADSuyiAdListener> extends ADSuyiAdapterBaseAdListener<T> {

    public KsAdapterListener(String platformPosId, T adapterAdListener) {
        super(platformPosId, adapterAdListener);
    }

    @Override
    public String getPlatform() {
        return "ksad";
    }
}
