/*
 * Click handler for one tile of the three-column grid. It records the click with ClickTracker,
 * then forwards the view, binding, banner and position to the owning adapter's listener.
 */
package app.home.recommend;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.ui.binding.ItemHomeRecommendChild3Binding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

public final class ChildItemClickListener implements View.OnClickListener {
    public final ItemHomeRecommendChild3Binding binding;
    public final RecommendThreeColumnSection.ChildAdapter adapter;
    public final BannerInfo banner;
    public final int position;
    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // The listener is read on each click rather than captured at construction, so initView
        // clearing or replacing adapter.listener affects tiles already bound; a null listener
        // drops the click after it is tracked.
        final BaseRecyclerAdapter.OnItemClickListener<ItemHomeRecommendChild3Binding, BannerInfo> listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(view,binding, banner, position);
        }
    }

    public ChildItemClickListener(RecommendThreeColumnSection.ChildAdapter adapter, ItemHomeRecommendChild3Binding binding, BannerInfo banner, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.banner = banner;
        this.position = position;
    }
}
