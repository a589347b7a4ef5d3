/*
 * Ad banner item for a recommend block. It shows the card and loops the thumbnails only when the
 * block has at least one banner, and hides the card when the list is null or empty. Once laid out,
 * the card's height is fixed to a wide aspect ratio taken from its width.
 */
package app.home.recommend;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseItemHolder;
import app.ui.binding.ItemHomeRecommendBannerBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Recommend;

import java.util.ArrayList;
import java.util.List;

public final class RecommendBannerItem extends BaseItemHolder {
    public int             layoutId = R.layout.item_home_recommend_banner;

    public RecommendBannerItem(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        ItemHomeRecommendBannerBinding bind = ItemHomeRecommendBannerBinding.bind(view);
        return bind;
    }

    @Override
    public void initView() {
        ItemHomeRecommendBannerBinding binding = (ItemHomeRecommendBannerBinding) getBinding();
        // The click listener is cleared first so a recycled view never keeps the previous block's
        // handler; it stays cleared when this block has no banners.
        binding.banner.setOnItemClickListener(null);
        Recommend bannerInfo = (Recommend) data;
        // With null data nothing is touched, so the card keeps the visibility from its previous
        // binding.
        if (bannerInfo != null) {
            if (bannerInfo.getList() != null && !bannerInfo.getList().isEmpty()) {
                binding.cvAd.setVisibility(View.VISIBLE);
                List<String> txt = new ArrayList<>();
                if (bannerInfo.getList() != null) {
                    for (BannerInfo banner : bannerInfo.getList()) {
                        // Banners without a thumbnail are left out of the image list.
                        if (banner.getThumb() != null) {
                            txt.add(banner.getThumb());
                        }
                    }
                }
                binding.banner.setImageLoader(new RecommendImageLoader());

                binding.banner.setOnItemClickListener(new RecommendBannerClickListener(bannerInfo));
                binding.banner.setDuration(3500);
                binding.banner.setSpeed(800);
                binding.banner.setImages(txt);
                binding.banner.start();

                // Posted so it runs after layout, when the width is known. For example, a width of
                // 1080 gives a height of 1080 / 3.08 = 350.6, truncated to 350.
                binding.cvAd.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = binding.cvAd.getWidth();
                        binding.cvAd.getLayoutParams().height = (int) (width / 3.08f);
                    }
                });
            }else {
                binding.cvAd.setVisibility(View.GONE);
            }
        }


    }
}
