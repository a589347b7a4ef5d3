/*
 * When the banner shows a new page, looks up one banner in the shared list and fills the section's
 * text views with it. The subtitle view gets its title, the title view its author, and the price
 * view its description. Each view is reached through the section's current binding.
 */
package app.home.recommend;

import android.widget.TextView;

import app.ui.binding.BannerPageBinding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.shulin.tools.widget.banner.Banner;

import java.util.List;

public final class BannerPageListener implements Banner.OnPageChangeListener {
    public final List<BannerInfo> banners;
    public final BannerSection bannerSection;
    @Override
    public void onPageSelected(int n) {
        int size;
        // Page n shows the item at index n-1, and page 0 wraps to the last item; with 4 banners,
        // page 0 gives index 3 and page 2 gives index 1.
        if (n - 1 != -1) {
            size = n - 1;
        } else {
            size = this.banners.size() - 1;
        }

        TextView tvBookName = ((BannerPageBinding) this.bannerSection.getBinding()).subtitleView;
        tvBookName.setText((this.banners.get(size)).getTitle());

        String author = ((BannerInfo) this.banners.get(size)).getAuthor();

        TextView tvAuthor = ((BannerPageBinding) this.bannerSection.getBinding()).titleView;
        tvAuthor.setText(author);

        TextView desc = ((BannerPageBinding) this.bannerSection.getBinding()).priceView;
        desc.setText(((BannerInfo) this.banners.get(size)).getDesc());
    }

    public BannerPageListener(List<BannerInfo> banners, BannerSection bannerSection) {
        super();
        this.banners = banners;
        this.bannerSection = bannerSection;
    }
}
