/*
 * Common base for the Toutiao adapters; it keeps the base listener handling and only fixes the
 * reported platform name as toutiao.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterBaseAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

public class ToutiaoBaseAdapter<T extends ADSuyiAdListener> extends ADSuyiAdapterBaseAdListener<T> {


    public ToutiaoBaseAdapter(String posId, T adListener) {
        super(posId, adListener);
    }

    @Override
    public String getPlatform() {
        return "toutiao";
    }

}
