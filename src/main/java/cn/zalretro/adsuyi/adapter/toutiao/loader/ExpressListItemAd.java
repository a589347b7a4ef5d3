/*
 * Wraps one express ad in a list load and reports its render outcome back to the owning adapter
 * through onItemLoaded.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import android.app.Activity;
import android.view.View;

import cn.zalretro.adsuyi.adapter.toutiao.data.ExpressListAdWrapper;

/**
 * 用于管理模板广告小项
 */
public class ExpressListItemAd extends ExpressListAdWrapper {

    public final ToutiaoNativeExpressAdapter adapter;

    public ExpressListItemAd(ToutiaoNativeExpressAdapter adapter, String posId, int expectedWidth, int expectedHeight, Activity activity, String platformPosId) {
        super(posId, expectedWidth, expectedHeight, activity, platformPosId);
        this.adapter = adapter;
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        // A failed render still counts toward the adapter's loaded total, so delivery happens once
        // every item has answered; this item stays in the pending list.
        ToutiaoNativeExpressAdapter.onItemLoaded(adapter, false, ExpressListItemAd.this);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Success moves this item from the adapter's pending list to its ready list.
        ToutiaoNativeExpressAdapter.onItemLoaded(adapter, true, ExpressListItemAd.this);
    }
}
