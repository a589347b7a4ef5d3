/*
 * RecommendBlockBannerAdapter.bindItem attaches this click listener to each banner row. It
 * captures the row's adapter, binding, item and position at bind time. On click it passes the view
 * to ClickTracker, then forwards those values to whatever item listener the adapter holds at that
 * moment.
 */
package app.home.recommend;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.ui.binding.ItemHomeRecommendChild1bBinding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

public final class BannerBlockClickListener implements View.OnClickListener {

    public final RecommendBlockItem.RecommendBlockBannerAdapter adapter;

    public final ItemHomeRecommendChild1bBinding binding;

    public final BannerInfo info;

    public final int position;

    public BannerBlockClickListener(RecommendBlockItem.RecommendBlockBannerAdapter recommendBlockBannerAdapter, ItemHomeRecommendChild1bBinding itemHomeRecommendChild1bBinding, BannerInfo bannerInfo, int i2) {
        this.adapter = recommendBlockBannerAdapter;
        this.binding = itemHomeRecommendChild1bBinding;
        this.info = bannerInfo;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // The adapter's listener is read at click time, not at construction. If initView has
        // cleared it to null, a click does nothing beyond the tracking call.
        BaseRecyclerAdapter.OnItemClickListener<ItemHomeRecommendChild1bBinding, BannerInfo> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.info, this.position);
        }
    }
}
