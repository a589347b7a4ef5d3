/*
 * Shows a paged list of free comics in a SpringLayout-wrapped RecyclerView, fed by a
 * FreeListPresenter. initView builds the view model and adapter. initData wires pull-to-refresh
 * and load-more and shows the cached first page at once. onPageLoaded then applies results: page 1
 * replaces the list and rewrites the cache, and later pages are appended. The page field is shared
 * by refresh, onLoadMore and onError. A first load is triggered from initData when hideTitleBar is
 * set, and also on the first setUserVisibleHint(true).
 */
package app.comic.ui;

import app.util.BannerIndexUtil;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseFragment;
import app.adapter.ViewModelHelper;
import app.comic.adapter.ComicListAdapter;
import app.state2.UserSession;
import app.contract.FreeListContract;
import app.contract.FreeListView;
import app.presenter.FreeListPresenter;
import app.ui.binding.HomeFreeBinding;
import app.util.DataCache;
import app.util.StatisticsHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HomeFragment extends BaseFragment implements FreeListView {
    /**
     * Assigned in initView. refresh and onLoadMore throw an uninitialized-property exception while
     * it is null, so initView must run before any load.
     */
    public FreeListContract viewModel;
    public ComicListAdapter adapter;
    /**
     * 1-based number of the last page requested. refresh resets it to 1, and onLoadMore increments
     * it before asking for that page.
     */
    public int page;
    /**
     * Holds the cached list after initData and afterwards the list of the latest loaded page only;
     * it does not accumulate pages.
     */
    public List<Comic> comicList;
    /**
     * Read in initView and initData, so it has to be set before those run to choose between
     * showing and hiding the header frame.
     */
    public boolean hideTitleBar;
    /**
     * Makes setUserVisibleHint trigger refresh only the first time the fragment becomes visible.
     */
    public boolean firstVisible = true;

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent. Each required child is looked up in turn, and i always holds
        // the ID being checked, so the exception names the first missing view.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_home_free, null, false);
        int i = R.id.fl;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl);
        if (frameLayout != null) {
            i = R.id.rv;
            SpaceRecyclerView spaceRecyclerView = (SpaceRecyclerView) inflate.findViewById(R.id.rv);
            if (spaceRecyclerView != null) {
                i = R.id.springLayout;
                SpringLayout springLayout = (SpringLayout) inflate.findViewById(R.id.springLayout);
                if (springLayout != null) {
                    HomeFreeBinding homeFreeBinding = new HomeFreeBinding((LinearLayout) inflate, frameLayout, spaceRecyclerView, springLayout);
                    Intrinsics.checkNotNullExpressionValue(homeFreeBinding, "FragmentHomeFreeBinding.inflate(layoutInflater)");
                    return homeFreeBinding;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        Context context = getContext();
        if (context != null) {
            // When the title bar is shown, the header frame is made visible. It is padded at the
            // top by the system status_bar_height dimension when that resource is found.
            if (!this.hideTitleBar) {
                FrameLayout frameLayout = ((HomeFreeBinding) getBinding()).fl;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.fl");
                frameLayout.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullExpressionValue(context, "context");
                View frameLayout2 = ((HomeFreeBinding) getBinding()).fl;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.fl");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(frameLayout2, "view");
                Intrinsics.checkNotNullParameter(context, "context");
                // pad the header by the status bar height
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                frameLayout2.setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
            } else {
                FrameLayout frameLayout3 = ((HomeFreeBinding) getBinding()).fl;
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.fl");
                frameLayout3.setVisibility(View.GONE);
            }
            // The presenter must exist before initData, refresh or onLoadMore use it; all of them
            // read this field.
            this.viewModel = ViewModelHelper.getViewModel(this, FreeListPresenter.class);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            (this.adapter = new ComicListAdapter(context)).footerCount = 1;
            RecyclerView recyclerView = ((HomeFreeBinding) getBinding()).rv;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView recyclerView2 = ((HomeFreeBinding) getBinding()).rv;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
            recyclerView2.setAdapter(this.adapter);
            RecyclerView recyclerView3 = ((HomeFreeBinding) getBinding()).rv;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
            // Removing the item animator means setItems and addItems redraw rows without change
            // animations.
            recyclerView3.setItemAnimator(null);
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
    }

    @Override
    public void initData() {
        // With the header hidden, loading starts here rather than waiting only for the visibility
        // hint.
        if (this.hideTitleBar) {
            refresh();
        }
        // Shared mutable cell, starting at a fixed string, that HomeItemClick overwrites with the
        // id of each clicked comic.
        Ref.ObjectRef clickedId = new Ref.ObjectRef<>();
        clickedId.element = "jagkgaga";
        ComicListAdapter comicListAdapter = this.adapter;
        // The listener is attached only if initView created the adapter, which needs a non-null
        // context.
        if (comicListAdapter != null) {
            comicListAdapter.listener = new HomeItemClick(clickedId);
        }
        ((HomeFreeBinding) getBinding()).springLayout.setRefreshEnabled(true);
        ((HomeFreeBinding) getBinding()).springLayout.setLoadMoreEnabled(true);
        ((HomeFreeBinding) getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                HomeFragment.this.refresh();
            }

            @Override
            public void onLoadMore() {
                HomeFragment homeFragment = HomeFragment.this;
                // The page is incremented before requesting. For example, from page 2 it asks for
                // page 3 with 30 items; if that fails, onError moves it back to 2.
                int nextPage = ++homeFragment.page;
                FreeListContract freeListContract = homeFragment.viewModel;
                if (freeListContract != null) {
                    UserSession userSession = UserSession.INSTANCE;
                    freeListContract.loadFreeList(nextPage, 30);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        });
        // Shows the cached first page straight away, read with the same class-based key that
        // onPageLoaded writes. A null context or an empty cache leaves the adapter untouched.
        Context context = getContext();
        List list;
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            list = DataCache.read(context, BannerIndexUtil.classKey(HomeFragment.class, new StringBuilder(), "comicList"), new HomeComicListTypeToken());
        } else {
            list = null;
        }
        this.comicList = list;
        if (!(list == null || list.isEmpty())) {
            ComicListAdapter comicListAdapter2 = this.adapter;
            if (comicListAdapter2 != null) {
                List<Comic> list2 = this.comicList;
                Intrinsics.checkNotNull(list2);
                comicListAdapter2.setItems(list2);
            }
        }
    }

    /**
     * Restarts paging at page 1 with 30 items. The result arrives in onPageLoaded, where page 1
     * replaces the adapter's items.
     */
    public final void refresh() {
        this.page = 1;
        FreeListContract freeListContract = this.viewModel;
        if (freeListContract != null) {
            UserSession userSession = UserSession.INSTANCE;
            freeListContract.loadFreeList(1, 30);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        // Steps back a failed load-more so the next load-more asks for the same page again. For
        // example, page 3 fails, page becomes 2, and the next load-more requests 3. A failed
        // refresh leaves page at 1.
        if (this.page > 1) {
            this.page--;
        }
    }

    @Override
    public void onPageLoaded(Bean<Page> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Only a response with code 200 and a non-null page and list is applied. Anything else
        // changes neither the adapter nor page.
        if (bean.getCode() == 200 && bean.getData() != null) {
            Page data = bean.getData();
            if ((data != null ? data.getList() : null) != null) {
                Page data2 = bean.getData();
                Intrinsics.checkNotNull(data2);
                List<Comic> list = data2.getList();
                this.comicList = list;
                // Page 1 replaces the items and is saved as JSON under the key initData reads.
                // Later pages are appended and never cached.
                if (this.page == 1) {
                    if (list != null) {
                        ComicListAdapter comicListAdapter = this.adapter;
                        if (comicListAdapter != null) {
                            comicListAdapter.setItems(list);
                        }
                    }
                    Context context = getContext();
                    if (context != null) {
                        Intrinsics.checkNotNullExpressionValue(context, "it");
                        String key = BannerIndexUtil.classKey(HomeFragment.class, new StringBuilder(), "comicList");
                        List<Comic> list2 = this.comicList;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(key, "title");
                        StatisticsHelper jsonUtil = StatisticsHelper.INSTANCE;
                        String json = StatisticsHelper.toJson(list2);
                        // The cache write is skipped when StatisticsHelper.toJson returns null.
                        if (json != null) {
                            BannerIndexUtil.putCache(context, "context", key, "title", json, "content", key, 0, key, json);
                        }
                    }
                } else if (list != null) {
                    ComicListAdapter comicListAdapter2 = this.adapter;
                    if (comicListAdapter2 != null) {
                        comicListAdapter2.addItems(list);
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean z2) {
        super.setUserVisibleHint(z2);
        // Only the first visible hint triggers a load; later hints just pass through to super.
        if (this.firstVisible && z2) {
            refresh();
            this.firstVisible = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
