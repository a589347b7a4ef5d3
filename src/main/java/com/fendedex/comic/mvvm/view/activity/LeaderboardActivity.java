/*
 * Ranking screen with two vertical lists: rv shows ranking categories and rvDe shows the books of
 * the selected category. initView pads the header below the status bar, creates
 * LeaderboardPresenter, requests the category list and attaches both adapters. initData, which
 * needs those adapters, wires the click handlers. onLeaderboards marks the first category and
 * requests its books. onBanners caches each book list in detailList under currentTypeId and shows
 * it. A category tap re-marks the selection, logs a page show, and then either reuses the cached
 * books or requests them again.
 */
package com.fendedex.comic.mvvm.view.activity;

import app.image.GlideImageLoader;

import com.bytedance.applog.AppLog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ActivityLeaderboardBinding;
import app.ui.binding.SimpleTextBinding;
import app.contract.LeaderboardCallback;
import app.contract.SelectCallback;
import app.comic.adapter.BannerAdapter;
import app.comic.adapter.LeaderboardAdapter;
import app.presenter.LeaderboardPresenter;
import app.adapter.BaseActivity;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.ViewModelHelper;
import app.util.StatisticsHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.LeaderboardBean;
import com.shulin.tools.bean.Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardActivity extends BaseActivity implements LeaderboardCallback {
    /**
     * The presenter, used through loadRankingTypes and through onSelected, which takes the type id
     * as a string.
     */
    public SelectCallback viewModel;
    /**
     * Categories in server order; the entry with setCheck(true) is the selected one.
     */
    public List<LeaderboardBean> titleList = new ArrayList<>();
    /**
     * Book lists keyed by category type id, so that returning to a category reuses its books
     * without a new request.
     */
    public HashMap<Integer, List<BannerInfo>> detailList = new HashMap<>();
    public LeaderboardAdapter adapter;
    public BannerAdapter detailAdapter;
    /**
     * Type id of the category whose books were last requested; onBanners files its result under
     * this key.
     */
    public int currentTypeId;

    @Override
    public void onError(Throwable e) {
        // Load errors are ignored and the lists keep their current contents.
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onLeaderboards(Bean<List<LeaderboardBean>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Only a 200 code with a non-empty list changes the screen.
        if (bean.getCode() == 200) {
            List<LeaderboardBean> data = bean.getData();
            if (!(data == null || data.isEmpty())) {
                List<LeaderboardBean> data2 = bean.getData();
                if (data2 != null) {
                    // The header image comes from the first category.
                    GlideImageLoader.with(this).load(data2.get(0).getTitleImg())
                            .into(((ActivityLeaderboardBinding) getBinding()).ivTitle);
                    ImageView imageView = ((ActivityLeaderboardBinding) getBinding()).ivTitle;

                    // The data is copied into a mutable list and the first entry is marked as
                    // selected before the adapter receives it.
                    this.titleList = CollectionsKt.toMutableList(data2);

                    this.titleList.get(0).setCheck(true);
                    BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
                    if (baseRecyclerAdapter != null) {
                        baseRecyclerAdapter.setItems(this.titleList);
                        SelectCallback viewModel = this.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Requests the books of the first category; they arrive through onBanners.
                        viewModel.onSelected(String.valueOf(this.titleList.get(0).getTypeId()));
                        String str111 = this.titleList.get(0).getTitle();
                        String key = "rankPage";
                        Intrinsics.checkNotNullParameter(key, "key");
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        // Logs "PageShow" with the first category title under "rankPage", matching
                        // the event sent on each category tap.
                        linkedHashMap.put(key, str111);
                        JSONObject jbbbbb = new JSONObject(linkedHashMap);
                        StatisticsHelper.addCommonParams(jbbbbb);
                        AppLog.onEventV3("PageShow", jbbbbb);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public void onBanners(Bean<List<BannerInfo>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200) {
            List<BannerInfo> data = bean.getData();
            if (!(data == null || data.isEmpty())) {
                List<BannerInfo> data2 = bean.getData();
                if (data2 != null) {
                    // Results are cached before being shown, so a later tap on the same category
                    // is served from detailList.
                    this.detailList.put(this.currentTypeId, data2);

                    BannerAdapter bannerAdapter = this.detailAdapter;
                    if (bannerAdapter != null) {
                        bannerAdapter.setItems(data2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("detailAdapter");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Integer id = null;
        if (v != null) {
            id = v.getId();
        }

        // Only the back button id closes the screen; other views and a null view are ignored.
        if (id != null && id == R.id.ea) {
            finish();
        }
    }

    @Override
    public void initView() {
        View view2 = ((ActivityLeaderboardBinding) getBinding()).fl;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.fl");
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(view2, "view");

        Intrinsics.checkNotNullParameter(this, "context");
        // The status bar height is looked up from the system "status_bar_height" dimension, with
        // -1 when it is not found, and used as the top padding of fl so the header sits below the
        // status bar.
        int findDimensionId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = findDimensionId > 0 ? this.getResources().getDimensionPixelSize(findDimensionId) : -1;
        view2.setPadding(0, statusBarHeight, 0, 0);

        // The category request is sent at once, and the answer arrives through onLeaderboards.
        this.viewModel = ViewModelHelper.getViewModel(this, LeaderboardPresenter.class);
        SelectCallback selectCallback = this.viewModel;
        selectCallback.loadRankingTypes();

        // The adapters are created here, so initData and the result callbacks depend on initView
        // having run first; otherwise they throw an uninitialized property exception.
        this.adapter = new LeaderboardAdapter(this);
        ((ActivityLeaderboardBinding) getBinding()).rv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView recyclerView = ((ActivityLeaderboardBinding) getBinding()).rv;
        LeaderboardAdapter leaderboardAdapter = this.adapter;
        if (leaderboardAdapter != null) {
            recyclerView.setAdapter(leaderboardAdapter);

            this.detailAdapter = new BannerAdapter(this);
            ((ActivityLeaderboardBinding) getBinding()).rvDe.setLayoutManager(new LinearLayoutManager(this, 1, false));
            RecyclerView recyclerView2 = ((ActivityLeaderboardBinding) getBinding()).rvDe;
            BannerAdapter bannerAdapter = this.detailAdapter;
            if (bannerAdapter != null) {
                recyclerView2.setAdapter(bannerAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("detailAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }


    @Override
    public ViewBinding createBinding() {
        // Inflates the screen layout; initView reads its fl, rv, rvDe and ivTitle views, and
        // initData reads ivBack.
        ActivityLeaderboardBinding binding = ActivityLeaderboardBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "ActivityLeaderboardBinding.inflate(layoutInflater)");
        return binding;
    }

    @Override
    public void initData() {
        BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
        if (baseRecyclerAdapter != null) {
            // Handles a category tap: it updates the header and selection, logs the view, and
            // loads or reuses the books of that category.
            baseRecyclerAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, Object itemData, int position) {
                    SimpleTextBinding binding = (SimpleTextBinding) item;
                    LeaderboardBean data = (LeaderboardBean) itemData;
                    Intrinsics.checkNotNullParameter(binding, "binding");
                    Intrinsics.checkNotNullParameter(data, "data");
                    List<LeaderboardBean> list = LeaderboardActivity.this.titleList;
                    if (!(list == null || list.isEmpty())) {
                        // The header image switches to the tapped category's image.
                        GlideImageLoader.with(LeaderboardActivity.this).load(
                                LeaderboardActivity.this.titleList.get(position).getTitleImg()).into(((ActivityLeaderboardBinding) getBinding()).ivTitle);

                        int size = LeaderboardActivity.this.titleList.size();
                        // Exactly one entry stays checked, the one at the tapped position.
                        for (int i = 0; i < size; i++) {
                            LeaderboardActivity.this.titleList.get(i).setCheck(position == i);
                        }
                        String key = "rankPage";
                        Intrinsics.checkNotNullParameter(key, "key");
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        linkedHashMap.put(key, data.getTitle());
                        JSONObject jbbbbb = new JSONObject(linkedHashMap);

                        StatisticsHelper.addCommonParams(jbbbbb);
                        AppLog.onEventV3("PageShow", jbbbbb);
                        LeaderboardAdapter leaderboardAdapter = adapter;
                        if (leaderboardAdapter != null) {
                            // Redraws the category list so the new check state is shown.
                            leaderboardAdapter.notifyDataSetChanged();
                            // Set before any request so that onBanners caches the answer under the
                            // tapped category.
                            currentTypeId = titleList.get(position).getTypeId();
                            // A missing or empty cache entry triggers a new request; otherwise the
                            // cached books are shown at once.
                            if (detailList.get(titleList.get(position).getTypeId()) == null || detailList.get(titleList.get(position).getTypeId()).isEmpty()) {
                                SelectCallback selectCallback = viewModel;
                                if (selectCallback == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                selectCallback.onSelected(String.valueOf(currentTypeId));
                            } else {
                                BannerAdapter bannerAdapter = detailAdapter;
                                if (bannerAdapter != null) {
                                    List<BannerInfo> list2 = detailList.get(titleList.get(position).getTypeId());
                                    Intrinsics.checkNotNull(list2);
                                    Intrinsics.checkNotNullExpressionValue(list2, "detailList[titleList[position].typeId]!!");
                                    bannerAdapter.setItems(list2);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("detailAdapter");
                                    throw null;
                                }
                            }
                            ((ActivityLeaderboardBinding) getBinding()).rvDe.smoothScrollToPosition(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                }
            };
            BannerAdapter bannerAdapter = this.detailAdapter;
            if (bannerAdapter != null) {
                // Book taps are logged and opened by BookClickListener, and the back icon is
                // routed to onClick.
                bannerAdapter.listener = new BookClickListener();
                ((ActivityLeaderboardBinding) getBinding()).ivBack.setOnClickListener(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("detailAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
