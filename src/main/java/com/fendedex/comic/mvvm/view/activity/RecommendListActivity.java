/*
 * Pages through the works of one recommendation slot. load records the requested page in the page
 * field before asking the presenter. onBanners reads that field to decide whether the reply
 * replaces the list (page 1) or is appended. Pull-to-refresh calls load(1), pull-up calls
 * load(page + 1), and initData triggers the first load.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseActivity;
import app.adapter.ViewModelHelper;
import app.ads.AdLoader;
import app.ads.AdNavigator;
import app.comic.adapter.RecommendListAdapter;
import app.comic.listener.RecommendListAdListener;
import app.contract.RecommendContract;
import app.contract.RecommendView;
import app.presenter.RecommendPresenter;
import app.track.ClickTracker;
import app.ui.binding.ListFragmentBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

/**
 * 推荐列表:推荐位的全部作品 (home/recommend_list),下拉刷新、上拉加载下一页。
 * 打开时 Bundle 的 "title" 为推荐位标题,"id" 为推荐位 id。
 */
public final class RecommendListActivity extends BaseActivity<ListFragmentBinding> implements RecommendView {
    public RecommendContract viewModel;
    public RecommendListAdapter adapter;
    public String recommendId;
    /**
     * Holds the page of the most recent request, not of the last successful reply; onBanners
     * depends on it matching the reply it handles.
     */
    public int page = 1;

    @Override
    public ListFragmentBinding createBinding() {
        return ListFragmentBinding.bind(getLayoutInflater().inflate(R.layout.activity_recommend_list, null, false));
    }

    @Override
    public void initView() {
        // 标题栏让出状态栏的高度
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        binding.frameContainer.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            binding.titleText.setText(extras.getString("title"));
            // Without extras recommendId stays null and is still passed to the presenter.
            recommendId = extras.getString("id");
        }
        viewModel = ViewModelHelper.getViewModel(this, RecommendPresenter.class);
        adapter = new RecommendListAdapter(this);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.setAdapter(adapter);
        // Interstitial ad of type 3, with events going to RecommendListAdListener.
        AdLoader.loadInterstitialAd(this, 3, new RecommendListAdListener(this));
    }

    @Override
    public void initData() {
        binding.emptyImage.setOnClickListener(this);
        // The adapter hands back the tapped item as an Object, hence the cast to BannerInfo before
        // opening it.
        adapter.listener = (view, itemBinding, info, position) -> AdNavigator.openBanner((BannerInfo) info);
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                load(page + 1);
            }
        });
        load(1);
    }

    public void load(int page) {
        // Set before the request so onBanners knows which page it receives; for example, loading
        // more from page 2 sets page to 3 first.
        this.page = page;
        viewModel.loadRecommendList(recommendId, page, 30);
    }

    @Override
    public void onBanners(Bean<List<BannerInfo>> bean) {
        List<BannerInfo> list = bean.getData();
        // A non-200 reply or a null list leaves the adapter untouched, and page stays at the
        // requested number.
        if (bean.getCode() != 200 || list == null) {
            return;
        }
        // Page 1 replaces the items, so a refresh drops all earlier pages.
        if (page == 1) {
            adapter.setItems(list);
        } else if (list.isEmpty()) {
            // 已到最后一页:页码退回,下次上拉仍请求这一页
            page--;
        } else {
            adapter.addItems(list);
        }
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onClick(View v) {
        // Every click is tracked before the branch.
        ClickTracker.trackViewOnClick(v);
        if (v == binding.emptyImage) {
            finish();
        }
    }
}
