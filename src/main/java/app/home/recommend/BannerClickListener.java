/*
 * Handles a click on one banner tag item: it records the click with the tracker, then hands the
 * view, binding, banner and position to the item listener that the owning adapter holds at that
 * moment.
 */
package app.home.recommend;

import app.track.ClickTracker;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.TagItemBinding;


import com.fendedex.comic.mvvm.model.bean.BannerInfo;

public   final class BannerClickListener implements View.OnClickListener {
        public final RecommendItem.RecommendBannerAdapter owner;
        public final TagItemBinding binding;
        public final BannerInfo info;
        public final int position;

        public BannerClickListener(RecommendItem.RecommendBannerAdapter owner, TagItemBinding binding, BannerInfo info, int position) {
            this.owner = owner;
            this.binding = binding;
            this.info = info;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            ClickTracker.trackViewOnClick(view);
            // The listener is read from the adapter on each click, not captured at construction,
            // so a listener set or cleared later takes effect; with none set, the click is only
            // tracked.
            BaseRecyclerAdapter.OnItemClickListener<TagItemBinding, BannerInfo> listener = owner.listener;
            if (listener != null) {
                listener.onItemClick(view, binding, info, position);
            }
        }
    }
