/*
 * Handles a tap on a banner page by taking the banner at the tapped index of the stored list and
 * passing it to AdNavigator.openBanner.
 */
package app.home.recommend;

import android.view.View;

import app.ads.AdNavigator;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.shulin.tools.widget.banner.Banner;

import java.util.List;

public final class BannerItemClickListener implements Banner.OnItemClickListener {
    public final List<BannerInfo> banners;

    @Override
    public void onItemClick(View view, int n) {
        // The index n is used as-is, so this list must be in the same order as the images shown by
        // the banner.
        AdNavigator.openBanner(banners.get(n));
    }

    public BannerItemClickListener(List<BannerInfo> banners) {
        super();
        this.banners = banners;
    }
}
