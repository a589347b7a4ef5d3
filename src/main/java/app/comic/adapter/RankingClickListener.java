/*
 * Handles a tap for a RankingAdapter row. It records the tap with ClickTracker, then passes the
 * view, CardTagBinding, BannerInfo and position captured when the listener was created to the
 * adapter's item listener, if one is set.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.ui.binding.CardTagBinding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

public final class RankingClickListener implements View.OnClickListener {
    public final RankingAdapter adapter;
    public final CardTagBinding binding;
    public final BannerInfo banner;
    public final int position;

    @Override 
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // The listener is read at tap time; when it is null, the tap is only tracked.
        BaseRecyclerAdapter.OnItemClickListener<CardTagBinding, BannerInfo> listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, banner, position);
        }
    }

    public RankingClickListener(RankingAdapter adapter, CardTagBinding binding, BannerInfo banner, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.banner = banner;
        this.position = position;
    }
}
