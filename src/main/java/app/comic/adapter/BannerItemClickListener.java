/*
 * Click handler for one bound row. It logs the click through ClickTracker, then passes the clicked
 * view, row binding, banner and bind-time position to the adapter's item listener. The listener is
 * read from the adapter on each click, so one set after binding still fires. With none set, the
 * click is only tracked.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.ui.binding.ProfileCardBinding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

public final class BannerItemClickListener implements View.OnClickListener {
    public final RecommendChildAdapter adapter;

    public final ProfileCardBinding binding;

    public final BannerInfo banner;

    public final int position;

    public BannerItemClickListener(RecommendChildAdapter recommendChildAdapter, ProfileCardBinding profileCardBinding, BannerInfo bannerInfo, int i) {
        this.adapter = recommendChildAdapter;
        this.binding = profileCardBinding;
        this.banner = bannerInfo;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        BaseRecyclerAdapter.OnItemClickListener<ProfileCardBinding, BannerInfo> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.banner, this.position);
        }
    }
}
