/*
 * Handles a click on a banner row in the plain recommend list. The raw arguments are cast to
 * TagItemBinding and BannerInfo and both are null-checked; only the BannerInfo is then passed to
 * AdNavigator.openBanner.
 */
package app.home.recommend;

import android.view.View;

import app.ads.AdNavigator;
import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.TagItemBinding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BannerItemClickHandler implements BaseRecyclerAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object obj, Object obj2, int i2) {
        TagItemBinding binding = (TagItemBinding) obj;
        BannerInfo data = (BannerInfo) obj2;

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        AdNavigator.openBanner(data);
    }
}
