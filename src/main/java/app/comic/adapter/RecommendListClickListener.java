/*
 * Click handler for a recommendation card. It logs the tap through ClickTracker; if
 * RecommendListAdapter has an item listener, it calls it with the view, the card binding, the
 * BannerInfo and the position captured when the card was bound. With no listener the tap is only
 * tracked.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.TagCardBinding;
import app.track.ClickTracker;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

public final class RecommendListClickListener implements View.OnClickListener {
    public final RecommendListAdapter adapter;
    public final TagCardBinding binding;
    public final BannerInfo bannerInfo;
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        BaseRecyclerAdapter.OnItemClickListener<TagCardBinding, BannerInfo> listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, bannerInfo, position);
        }
    }

    public RecommendListClickListener(RecommendListAdapter adapter, TagCardBinding binding, BannerInfo bannerInfo, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.bannerInfo = bannerInfo;
        this.position = position;
    }
}
