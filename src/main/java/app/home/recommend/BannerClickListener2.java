package app.home.recommend;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.ui.binding.ProfileHeaderBinding2;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

public final class BannerClickListener2 implements View.OnClickListener {

    public final RecommendBlockItem.RecommendBlockBannerAdapter adapter;

    public final ProfileHeaderBinding2 binding;

    public final BannerInfo info;

    public final int position;

    public BannerClickListener2(RecommendBlockItem.RecommendBlockBannerAdapter recommendBlockBannerAdapter, ProfileHeaderBinding2 profileHeaderBinding2, BannerInfo bannerInfo, int i2) {
        this.adapter = recommendBlockBannerAdapter;
        this.binding = profileHeaderBinding2;
        this.info = bannerInfo;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        BaseRecyclerAdapter.OnItemClickListener<ProfileHeaderBinding2, BannerInfo> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.info, this.position);
        }
    }
}
