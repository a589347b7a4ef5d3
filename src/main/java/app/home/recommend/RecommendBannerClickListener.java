/*
 * Opens the banner in `recommend`'s list at the clicked position through the ad navigator, and
 * does nothing when the list is null.
 */
package app.home.recommend;

import android.view.View;

import app.ads.AdNavigator;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Recommend;
import com.shulin.tools.widget.banner.Banner;

/**
 *
 * Banner 点击监听
 */
public final class RecommendBannerClickListener implements Banner.OnItemClickListener {

    public final Recommend recommend;

    public RecommendBannerClickListener(Recommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onItemClick(View view, int position) {

        if (recommend.getList() != null) {
            // The clicked position indexes the recommend list directly, so it relies on the
            // pager's images keeping that list's order.
            BannerInfo info = recommend.getList().get(position);
            AdNavigator.openBanner(info);

        }
    }
}
