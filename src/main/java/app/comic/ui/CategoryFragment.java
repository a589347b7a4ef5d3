/*
 * Keeps a tag strip and a paged comic list in step. initData first shows cached categories, then
 * asks for page 1. The presenter answers through onCategories, which refreshes the tags and
 * rewrites the cache, and through onCategoryDetails, which replaces or appends list items. The
 * page field is shared between load and onCategoryDetails, so each response is read against the
 * last page requested.
 */
package app.comic.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseFragment;
import app.adapter.ViewModelHelper;
import app.comic.adapter.CategoryTagAdapter;
import app.comic.adapter.ComicListAdapter;
import app.contract.CategoryView;
import app.contract.ComicPageCallback;
import app.presenter.CategoryPresenter;
import app.ui.binding.FragmentCategoryBinding;
import app.util.BannerIndexUtil;
import app.util.DataCache;
import app.util.StatisticsHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.Category;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * 分类:上方是分类标签 (comic/category),下方分页列出所选分类的作品 (comic/category_detail,未选标签时为全部作品)。
 * categoryType 为打开时选中的分类 id (0 不选);fromActivity 为 true 时由 CategoryActivity 承载,
 * 它的标题栏已让出状态栏。
 */
public final class CategoryFragment extends BaseFragment<FragmentCategoryBinding> implements CategoryView {
    public int categoryType;
    public boolean fromActivity;
    public ComicPageCallback viewModel;
    public CategoryTagAdapter tagAdapter;
    public ComicListAdapter adapter;
    public List<Category> categories = new ArrayList<>();
    /**
     * Last page requested. onCategoryDetails reads it to choose between replace and append, and
     * steps it back when a later page comes back empty.
     */
    public int page = 1;

    @Override
    public FragmentCategoryBinding createBinding() {
        return FragmentCategoryBinding.bind(getLayoutInflater().inflate(R.layout.fragment_category, null, false));
    }

    @Override
    public void initView() {
        Context context = getNonNullContext();
        // When not hosted by CategoryActivity, the root is pushed below the status bar using the
        // platform status_bar_height dimension.
        if (!fromActivity) {
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            binding.getRoot().setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        }
        viewModel = ViewModelHelper.getViewModel(this, CategoryPresenter.class);
        tagAdapter = new CategoryTagAdapter(context);
        binding.rvTag.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rvTag.setAdapter(tagAdapter);
        adapter = new ComicListAdapter(context);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);
        binding.rv.setItemAnimator(null);
    }

    @Override
    public void initData() {
        // 点一个标签:选中它,从第一页列出这一分类
        tagAdapter.listener = (view, tagBinding, tag, position) -> {
            // The tag position indexes categories, which showCategories fills in the same order as
            // the adapter titles.
            categoryType = categories.get(position).getId();
            tagAdapter.setSelectedPosition(position);
            load(1);
        };
        adapter.listener = new HomeItemClick(new Ref.ObjectRef<>());
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh calls onClear on the presenter before reloading page 1, the same
                // pair of calls initData makes.
                viewModel.onClear();
                load(1);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one requested. If that page came back empty
                // earlier, page was stepped back, so the same page is asked for again.
                load(page + 1);
            }
        });
        // Cached tags are shown before any network answer so the strip is not blank; a null result
        // skips this.
        List<? extends Category> cached = DataCache.read(getNonNullContext(), cacheKey(), new CategoryListTypeToken());
        if (cached != null) {
            showCategories(cached);
        }
        viewModel.onClear();
        load(1);
    }

    public void load(int page) {
        this.page = page;
        // The three middle filters are fixed at 0 and each page asks for 30 items. The current
        // categoryType is sent, so a tag tap sets it before calling load.
        viewModel.loadCategoryDetails(categoryType, 0, 0, 0, page, 30);
    }

    private String cacheKey() {
        return BannerIndexUtil.classKey(CategoryFragment.class, new StringBuilder(), "category");
    }

    private void showCategories(List<? extends Category> list) {
        // A copy is kept so that tag clicks index a list this fragment owns.
        categories = new ArrayList<>(list);
        List<String> titles = new ArrayList<>();
        // Stays -1 when no category id equals categoryType, and then the adapter's selection is
        // left untouched.
        int selected = -1;
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getTitle());
            if (list.get(i).getId() == categoryType) {
                selected = i;
            }
        }
        tagAdapter.setItems(titles);
        if (selected >= 0) {
            tagAdapter.setSelectedPosition(selected);
        }
    }

    @Override
    public void onCategories(Bean<List<Category>> bean) {
        // Only a 200 response with data updates the tags and the cache; anything else keeps what
        // is shown.
        if (bean.getCode() == 200 && bean.getData() != null) {
            showCategories(bean.getData());
            String json = StatisticsHelper.toJson(bean.getData());
            // The cache is written only when serialisation returns non-null.
            if (json != null) {
                DataCache.save(getNonNullContext(), cacheKey(), json);
            }
        }
    }

    @Override
    public void onCategoryDetails(Bean<Page> bean) {
        // A failed response, or one without data or a list, is dropped without touching the list
        // or page.
        if (bean.getCode() != 200 || bean.getData() == null || bean.getData().getList() == null) {
            return;
        }
        List<Comic> list = bean.getData().getList();
        // Example: page 1 replaces the list. Page 3 with 20 items appends them. Page 4 with none
        // sets page back to 3, so the next pull asks for page 4 again.
        if (page == 1) {
            // 没有作品时清空列表,不留上一分类的作品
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
    public void onClick(View view) {
    }
}
