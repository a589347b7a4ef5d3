/*
 * Forwards a tapped leaderboard card to the item click listener held by BannerAdapter. It passes
 * the binding, banner and position captured when the card was bound, and reports the tap to
 * ClickTracker first.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.RatioCardBinding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

import app.track.ClickTracker;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final RatioCardBinding binding;
    public final BannerInfo banner;
    public final int position;

    public BannerClickListener(BannerAdapter adapter, RatioCardBinding binding, BannerInfo banner, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // The listener is read at click time, so one set after binding still receives taps; when
        // none is set, only tracking happens.
        BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, BannerInfo> listener = (BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, BannerInfo>) this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, this.binding, this.banner, this.position);
        }

    }
}
