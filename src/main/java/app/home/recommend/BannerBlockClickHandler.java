/*
 * Handles a click on a banner row in the block-style recommend list. It casts the raw adapter
 * arguments to the row binding and BannerInfo, rejects nulls, and hands only the BannerInfo to
 * AdNavigator.openBanner.
 */
package app.home.recommend;

import android.view.View;

import app.ads.AdNavigator;
import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ItemHomeRecommendChild1bBinding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BannerBlockClickHandler implements BaseRecyclerAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object obj, Object obj2, int i2) {
        ItemHomeRecommendChild1bBinding binding = (ItemHomeRecommendChild1bBinding) obj;
        BannerInfo data = (BannerInfo) obj2;

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        AdNavigator.openBanner(data);
    }
}
