/*
 * Opens a tapped tile's banner. The data argument, which is the tile's item, is cast to BannerInfo
 * and passed to AdNavigator.openBanner.
 */
package app.home.recommend;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ads.AdNavigator;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

public final class TwoColumnBannerClick implements BaseRecyclerAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object item, Object data, int position) {
        AdNavigator.openBanner((BannerInfo)data);

    }
}
