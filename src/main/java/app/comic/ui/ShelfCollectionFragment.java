/*
 * Shows a paged three-column grid of comics, with pull-to-refresh and load-more, an edit mode for
 * selecting and removing entries, an ad banner, and a second grid from likeViewModel that is
 * filled when the main list is empty. initView builds the view models and both adapters, and it
 * must run before initData, which wires the listeners and shows any cached list. Results come back
 * through onFollowsLoaded, onComics, onAdList and onBatchUnfollowed. These callbacks update the
 * adapters, the page counter and the empty view. Selection lives in adapter.checkedStates, which
 * runs parallel to adapter.items and is read by the check-all, delete and removal code. A cache
 * keyed by class name plus UserSession.uid is written, read and cleared under one key.
 */
package app.comic.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.adapter.BaseFragment;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.ViewModelHelper;
import app.comic.adapter.ComicGridAdapter;
import app.comic.adapter.ShelfCollectionAdapter;
import app.ui.keyboard.LayoutCallback;
import app.contract.AdListCallback;
import app.contract.ComicListCallback;
import app.contract.NicknameCallback;
import app.contract.PageCallback;
import app.contract.ProgressCallback;
import app.contract.SimpleCallback;
import app.event.EventMessage;
import app.util.BannerIndexUtil;
import app.presenter.AdViewModel;
import app.presenter.FollowViewModel;
import app.presenter.LikePresenter;
import app.state2.UserSession;
import app.share.ActionSheet;
import app.ui.binding.FragmentShelfCollectionBinding;
import app.util.DataCache;
import app.util.StatisticsHelper;

import com.fendedex.comic.mvvm.model.bean.AD;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.fendedex.comic.R;

public final class ShelfCollectionFragment extends BaseFragment implements PageCallback, ComicListCallback, AdListCallback {
    /**
     * Notified with onShow after every onFollowsLoaded result and with onHide after a successful
     * batch removal; both calls are skipped while it is null.
     */
    public LayoutCallback callback;
    /**
     * Main grid adapter; its checkedStates list holds one flag per item at the same index as
     * items.
     */
    public ShelfCollectionAdapter adapter;
    /**
     * Mirrors whether every row in adapter.checkedStates is true; updateCheckAllState sets it, and
     * the ll1 click toggles all rows to its opposite.
     */
    public boolean allChecked;
    /**
     * Holds the most recent first page, either read from the cache in initData or received in
     * onFollowsLoaded; it is also the value serialized back into the cache.
     */
    public List<Comic> comics;
    /**
     * True when at least one row is checked; the ll3 click only builds the ActionSheet while this
     * is set.
     */
    public boolean hasLikedSelected;
    public ComicGridAdapter likeAdapter;
    public UserInfo user;
    /**
     * Paging source: onProgress(page, 30) is called for the first page on refresh and for each
     * later page on load-more.
     */
    public ProgressCallback viewModel;
    /**
     * Asked for a fallback list whenever the main grid has no items; a successful result lands in
     * onComics.
     */
    public SimpleCallback likeViewModel;
    public NicknameCallback statsTracker;
    /**
     * 1-based page counter; reloadFirstPage resets it to 1, and onLoadMore increments it before
     * the request, so results with page != 1 are appended.
     */
    public int page;

    /**
     * Static accessor used by the anonymous observer in initView to reach the typed binding of the
     * enclosing fragment.
     */
    public static final FragmentShelfCollectionBinding binding(ShelfCollectionFragment fragment) {
        return (FragmentShelfCollectionBinding) fragment.getBinding();
    }

    /**
     * Configures a banner and starts it. The image loader and click listener are installed before
     * setImages and start, so the first rendered item already uses them. images holds only the
     * non-null icons taken from ads.
     */
    public final void setupBanner(List<String> images, List<AD> ads, CardView container, Banner banner) {
        banner.setImageLoader(new BannerImageLoader(container, banner));
        banner.setOnItemClickListener(new BannerClickListener(ads));
        // Fixed timing values passed to the banner: 3500 for duration and 800 for speed.
        banner.setDuration(3500L);
        banner.setSpeed(800);
        banner.setImages(images);
        banner.start();
    }

    /**
     * Sets the check-all label, its icon and allChecked from the current selection. The "check
     * all" state is shown when the list is empty or when any row is unchecked, and the "uncheck
     * all" state is shown only when every row is checked. For example, checkedStates [true, false,
     * true] stops at index 1 and shows the normal icon.
     */
    public final void updateCheckAllState() {
        if (this.adapter.getItemCount() == 0) {
            TextView tvCheckAll = ((FragmentShelfCollectionBinding) this.getBinding()).textA;
            String string = this.getString(R.string.check_all);
            // Resource strings go through StringCodec.decodeWithSalt with salt "lf"; an empty
            // string is used when getString yields null.
            tvCheckAll.setText(string != null ? StringCodec.decodeWithSalt(string, "lf") : "");
            ((FragmentShelfCollectionBinding) this.getBinding()).image.setImageResource(R.mipmap.ic_check_all_normal);
            this.allChecked = false;
        } else {
            // The first unchecked row is enough to decide, so the loop returns early without
            // scanning the rest.
            for (Boolean checked : this.adapter.checkedStates) {
                if (!checked) {
                    TextView tvCheckAll = ((FragmentShelfCollectionBinding) this.getBinding()).textA;
                    String string = this.getString(R.string.check_all);
                    tvCheckAll.setText(string != null ? StringCodec.decodeWithSalt(string, "lf") : "");
                    ((FragmentShelfCollectionBinding) this.getBinding()).image.setImageResource(R.mipmap.ic_check_all_normal);
                    this.allChecked = false;
                    return;
                }
            }
            // Reached only when the list is non-empty and no row is unchecked.
            TextView tvCheckAll = ((FragmentShelfCollectionBinding) this.getBinding()).textA;
            String string = this.getString(R.string.uncheck_all);
            tvCheckAll.setText(string != null ? StringCodec.decodeWithSalt(string, "lf") : "");
            ((FragmentShelfCollectionBinding) this.getBinding()).image.setImageResource(R.mipmap.ic_check_all_selected);
            this.allChecked = true;
        }
    }

    /**
     * Enables or disables the delete control's look and sets hasLikedSelected. Any single checked
     * row turns it on; none turns it off. Nothing changes at all when the fragment has no context.
     */
    public final void updateLikeState() {
        Context context = this.getContext();
        if (context != null) {
            for (Boolean checked : this.adapter.checkedStates) {
                if (checked) {
                    ((FragmentShelfCollectionBinding) this.getBinding()).textB.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    ((FragmentShelfCollectionBinding) this.getBinding()).imageB.setImageResource(R.mipmap.ic_delete_enabled);
                    this.hasLikedSelected = true;
                    return;
                }
            }
            ((FragmentShelfCollectionBinding) this.getBinding()).textB.setTextColor(ContextCompat.getColor(context, R.color.color_bbb));
            ((FragmentShelfCollectionBinding) this.getBinding()).imageB.setImageResource(R.mipmap.ic_delete_disabled);
            this.hasLikedSelected = false;
        }
    }

    /**
     * An empty main list shows the empty container and asks likeViewModel for a fallback list each
     * time it is called. A non-empty list hides that container but leaves the fallback grid as it
     * is.
     */
    public final void updateEmptyState() {
        if (this.adapter.getItemCount() == 0) {
            this.likeViewModel.loadLikedComics();
            FrameLayout nsvNull = ((FragmentShelfCollectionBinding) this.getBinding()).scrollView;
            nsvNull.setVisibility(View.VISIBLE);
        } else {
            FrameLayout nsvNull = ((FragmentShelfCollectionBinding) this.getBinding()).scrollView;
            nsvNull.setVisibility(View.GONE);
        }
    }

    /**
     * Resets paging to the first page so that onFollowsLoaded replaces the list and rewrites the
     * cache instead of appending.
     */
    public final void reloadFirstPage() {
        this.page = 1;
        this.viewModel.onProgress(this.page, 30);
    }

    /**
     * The check-all and delete states are refreshed first, so the bottom bar shows current values
     * when it appears.
     */
    public final void setEditMode(boolean isEdit) {
        this.updateCheckAllState();
        this.updateLikeState();
        if (isEdit) {
            LinearLayout llBottom = ((FragmentShelfCollectionBinding) this.getBinding()).linearC;
            llBottom.setVisibility(View.VISIBLE);
        } else {
            LinearLayout llBottom = ((FragmentShelfCollectionBinding) this.getBinding()).linearC;
            llBottom.setVisibility(View.GONE);
        }

        ((FragmentShelfCollectionBinding) this.getBinding()).springLayout.setRefreshEnabled(!isEdit);
        ((FragmentShelfCollectionBinding) this.getBinding()).springLayout.setLoadMoreEnabled(!isEdit);
        ShelfCollectionAdapter adapter = this.adapter;
        adapter.editMode = isEdit;
        // Only leaving edit mode clears flags; entering it keeps whatever was checked before.
        if (!isEdit) {
            // Leaving edit mode clears every selection
            for (int i = 0, size = adapter.checkedStates.size(); i < size; ++i) {
                if (adapter.checkedStates.get(i)) {
                    adapter.checkedStates.set(i, false);
                }
            }
        }

        // A full rebind is needed because editMode changes the look of every visible row.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        Context context = this.getContext();
        if (context != null) {
            // Each new user-info value switches the empty-view text and image between the
            // logged-in empty message and the login prompt. The cast to UserInfo means
            // bean.getData() must be null or a UserInfo.
            UserSession.userInfoResult.observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    Bean bean = (Bean) o;
                    ShelfCollectionFragment.this.user = (UserInfo) bean.getData();
                    ShelfCollectionFragment fragment = ShelfCollectionFragment.this;
                    if (fragment.user != null) {
                        TextView tvNull = ShelfCollectionFragment.binding(fragment).textC;
                        String string = fragment.getString(R.string.shelf_collection_empty);
                        tvNull.setText(string != null ? StringCodec.decodeWithSalt(string, "lf") : "");
                        ShelfCollectionFragment.binding(fragment).imageA.setImageResource(R.mipmap.ic_empty_collection);
                    } else {
                        TextView tvNull = ShelfCollectionFragment.binding(fragment).textC;
                        String string = fragment.getString(R.string.shelf_login_tip);
                        tvNull.setText(string != null ? StringCodec.decodeWithSalt(string, "lf") : "");
                        ShelfCollectionFragment.binding(fragment).imageA.setImageResource(R.mipmap.ic_empty_login);
                    }
                }
            });
            // The three view models are fetched through ViewModelHelper for this fragment and
            // stored in fields typed by the callback interfaces they are used through.
            this.viewModel = ViewModelHelper.getViewModel(this, FollowViewModel.class);
            this.likeViewModel = ViewModelHelper.getViewModel(this, LikePresenter.class);
            this.statsTracker = ViewModelHelper.getViewModel(this, AdViewModel.class);
            this.adapter = new ShelfCollectionAdapter(context);
            ((FragmentShelfCollectionBinding) this.getBinding()).spaceRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            RecyclerView rv = ((FragmentShelfCollectionBinding) this.getBinding()).spaceRecycler;
            rv.setAdapter(this.adapter);
            ((FragmentShelfCollectionBinding) this.getBinding()).spaceRecycler.setItemAnimator(null);
            this.likeAdapter = new ComicGridAdapter(context);
            ((FragmentShelfCollectionBinding) this.getBinding()).recycler.setLayoutManager(new GridLayoutManager(context, 3));
            rv = ((FragmentShelfCollectionBinding) this.getBinding()).recycler;
            rv.setAdapter(this.likeAdapter);
            ((FragmentShelfCollectionBinding) this.getBinding()).recycler.setNestedScrollingEnabled(false);
            // Without a token no page is requested, and the list stays on whatever initData
            // restores from the cache.
            if (UserSession.token != null) {
                this.reloadFirstPage();
            }
        }
    }

    /**
     * Depends on initView having created adapter and likeAdapter; calling it first would
     * dereference null fields.
     */
    @Override
    public void initData() {
        ((FragmentShelfCollectionBinding) this.getBinding()).springLayout.setRefreshEnabled(true);
        ((FragmentShelfCollectionBinding) this.getBinding()).springLayout.setLoadMoreEnabled(true);
        ((FragmentShelfCollectionBinding) this.getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                ShelfCollectionFragment.this.reloadFirstPage();
            }

            @Override
            public void onLoadMore() {
                ShelfCollectionFragment fragment = ShelfCollectionFragment.this;
                // The counter is bumped before the request, so the response handler sees the new
                // page number and appends.
                fragment.page += 1;
                fragment.viewModel.onProgress(fragment.page, 30);
            }
        });

        // Any row click recomputes the check-all and delete states, because a click can change
        // that row's checked flag.
        this.adapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object rowBinding, Object data, int position) {
                ShelfCollectionFragment.this.updateCheckAllState();
                ShelfCollectionFragment.this.updateLikeState();
            }
        };
        this.likeAdapter.listener = new ComicClickListener();
        ((FragmentShelfCollectionBinding) this.getBinding()).linearA.setOnClickListener(this);
        ((FragmentShelfCollectionBinding) this.getBinding()).linearB.setOnClickListener(this);
        Context context = this.getContext();
        if (context != null) {
            // Show the cached list until the first page arrives
            this.comics = (List<Comic>) DataCache.read(context, ShelfCollectionFragment.class.getName() + UserSession.uid, new ComicListTypeToken());
        }

        Collection<Comic> cached = this.comics;
        // A null or empty cached list leaves the adapter untouched, and updateEmptyState then
        // shows the empty view.
        if (cached != null && !cached.isEmpty()) {
            this.adapter.setItems(this.comics);
        }

        this.updateEmptyState();
        NicknameCallback tracker = this.statsTracker;
        if (tracker != null) {
            // Ads are requested with the fixed argument "15"; the result arrives in onAdList.
            tracker.loadAds("15");
        }
    }

    /**
     * Inflates the layout and looks up every child in a fixed order. At each step id holds the
     * view being sought, so the first lookup that returns null skips all later ones and falls
     * through to the exception with that view's resource name. Binding fields do not match ids by
     * name: textA is tv_check_all, textB is tv_delete, textC is tv_null, linearC is ll_bottom and
     * image is iv_check_all.
     */
    @Override
    public ViewBinding createBinding() {
        View v = this.getLayoutInflater().inflate(R.layout.fragment_shelf_collection, null, false);
        int id;
        Banner bannerA;
        Banner bannerB;
        CardView cardA;
        CardView cardB;
        ImageView imageA;
        ImageView imageB;
        ImageView imageC;
        LinearLayout linearA;
        LinearLayout linearB;
        LinearLayout linearC;
        LinearLayout linearD;
        SpringScrollView scrollView;
        SpaceRecyclerView spaceRecycler;
        RecyclerView recycler;
        SpringLayout springLayout;
        TextView textA;
        TextView textB;
        TextView textC;
        TextView textD;
        ImageView image;
        id = R.id.b_ad;
        bannerA = (Banner) v.findViewById(id);
        if (bannerA != null) {
            id = R.id.b_ad_null;
            bannerB = (Banner) v.findViewById(id);
            if (bannerB != null) {
                id = R.id.cv_ad;
                cardA = (CardView) v.findViewById(id);
                if (cardA != null) {
                    id = R.id.cv_ad_null;
                    cardB = (CardView) v.findViewById(id);
                    if (cardB != null) {
                        id = R.id.empty_image;
                        imageA = (ImageView) v.findViewById(id);
                        if (imageA != null) {
                            id = R.id.iv;
                            imageB = (ImageView) v.findViewById(id);
                            if (imageB != null) {
                                id = R.id.iv_scroll_top;
                                imageC = (ImageView) v.findViewById(id);
                                if (imageC != null) {
                                    id = R.id.ll1;
                                    linearA = (LinearLayout) v.findViewById(id);
                                    if (linearA != null) {
                                        id = R.id.ll3;
                                        linearB = (LinearLayout) v.findViewById(id);
                                        if (linearB != null) {
                                            id = R.id.ll_bottom;
                                            linearC = (LinearLayout) v.findViewById(id);
                                            if (linearC != null) {
                                                id = R.id.ll_like;
                                                linearD = (LinearLayout) v.findViewById(id);
                                                if (linearD != null) {
                                                    id = R.id.nsv_null;
                                                    scrollView = (SpringScrollView) v.findViewById(id);
                                                    if (scrollView != null) {
                                                        id = R.id.rv;
                                                        spaceRecycler = (SpaceRecyclerView) v.findViewById(id);
                                                        if (spaceRecycler != null) {
                                                            id = R.id.rv_like;
                                                            recycler = (RecyclerView) v.findViewById(id);
                                                            if (recycler != null) {
                                                                id = R.id.springLayout;
                                                                springLayout = (SpringLayout) v.findViewById(id);
                                                                if (springLayout != null) {
                                                                    id = R.id.tv_check_all;
                                                                    textA = (TextView) v.findViewById(id);
                                                                    if (textA != null) {
                                                                        id = R.id.tv_delete;
                                                                        textB = (TextView) v.findViewById(id);
                                                                        if (textB != null) {
                                                                            id = R.id.tv_null;
                                                                            textC = (TextView) v.findViewById(id);
                                                                            if (textC != null) {
                                                                                id = R.id.tv_like;
                                                                                textD = (TextView) v.findViewById(id);
                                                                                if (textD != null) {
                                                                                    id = R.id.iv_check_all;
                                                                                    image = (ImageView) v.findViewById(id);
                                                                                    if (image != null) {
                                                                                        return new FragmentShelfCollectionBinding((RelativeLayout) v, bannerA, bannerB, cardA, cardB, imageA, imageB, imageC, linearA, linearB, linearC, linearD, scrollView, spaceRecycler, recycler, springLayout, textA, textB, textC, textD, image);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; id still names the view that was not found.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll1: {
                ShelfCollectionAdapter adapter = this.adapter;
                // Every row is set to the opposite of allChecked. For example, three rows all
                // checked give allChecked true, so the loop writes false three times and the
                // labels then switch back to "check all".
                boolean checked = !this.allChecked;
                for (int i = 0, size = adapter.checkedStates.size(); i < size; i++) {
                    adapter.checkedStates.set(i, checked);
                }
                adapter.notifyDataSetChanged();
                this.updateCheckAllState();
                this.updateLikeState();
                break;
            }
            case R.id.ll3: {
                // Without a checked row the delete click does nothing.
                if (this.hasLikedSelected) {
                    FragmentActivity activity = this.getActivity();
                    if (activity != null) {
                        // The sheet is built on the hosting activity with a callback bound to this
                        // fragment; nothing is done when the activity is gone.
                        new ActionSheet(activity).callback = new SelectedComicIdsFunction(this);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(EventMessage<Object> event) {
        // Codes 103, 108 and 109 each trigger a reload from page 1; code 107 empties the grid
        // without a request; any other code is ignored.
        switch (event.code) {
            case 103:
            case 108:
            case 109:
                this.reloadFirstPage();
                break;
            case 107: {
                this.adapter.clearItems();
                this.updateEmptyState();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs only on code 200. Every checked row is removed from both items and checkedStates at the
     * same index, which keeps the two lists aligned.
     */
    @Override
    public void onBatchUnfollowed(Bean<String> bean) {
        if (bean.getCode() == 200) {
            ShelfCollectionAdapter adapter = this.adapter;
            // Walk backwards so removals keep the remaining indexes valid
            int size = adapter.checkedStates.size();
            // Walking from the end keeps earlier indexes valid. With checkedStates [true, false,
            // true], index 2 is removed first and then index 0, which leaves the unchecked row at
            // index 0. A forward walk would shift rows into positions that have already been
            // visited.
            while (--size >= 0) {
                if (adapter.checkedStates.get(size)) {
                    adapter.items.remove(size);
                    adapter.notifyItemRemoved(size);
                    // Rows after the removed one are rebound, since their positions drop by one.
                    adapter.notifyItemRangeChanged(size, adapter.getItemCount() - size);
                    adapter.checkedStates.remove(size);
                }
            }
            this.updateEmptyState();
            this.updateCheckAllState();
            this.updateLikeState();
            Context context = this.getContext();
            if (context != null) {
                String string = this.getString(R.string.delete_selected_success);
                ToastUtils.show(context, string != null ? StringCodec.decodeWithSalt(string, "lf") : "");
            }
            // Once the last item is gone, edit mode is left automatically, which hides the bottom
            // bar and re-enables refresh.
            if (this.adapter.getItemCount() == 0) {
                this.setEditMode(false);
            }
            LayoutCallback listener = this.callback;
            if (listener != null) {
                listener.onHide();
            }
        }
    }

    @Override
    public void onComics(Bean<List<Comic>> bean) {
        // A failed or empty response leaves the fallback grid and its container as they were. A
        // success fills the grid and shows its section.
        if (bean.getCode() == 200 && bean.getData() != null) {
            this.likeAdapter.setItems(bean.getData());
            LinearLayout llLike = ((FragmentShelfCollectionBinding) this.getBinding()).linearD;
            llLike.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdList(Bean<List<AD>> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            List<AD> ads = bean.getData();
            ArrayList<String> images = new ArrayList<>();
            // Ads with a null icon are left out of the image list, but the full ads list is still
            // passed to the click listener.
            for (AD ad : ads) {
                String icon = ad.getIcon();
                if (icon != null) {
                    images.add(icon);
                }
            }

            // With items present, the banner inside the list container (cardA) is used; otherwise
            // the one in the empty view (cardB) is used. Exactly one of the two cards is left
            // visible.
            if (this.adapter.getItemCount() > 0) {
                CardView cvAd = ((FragmentShelfCollectionBinding) this.getBinding()).cardA;
                Banner bAd = ((FragmentShelfCollectionBinding) this.getBinding()).bannerA;
                this.setupBanner(images, ads, cvAd, bAd);
                FrameLayout shown = ((FragmentShelfCollectionBinding) this.getBinding()).cardA;
                shown.setVisibility(View.VISIBLE);
                FrameLayout hidden = ((FragmentShelfCollectionBinding) this.getBinding()).cardB;
                hidden.setVisibility(View.GONE);
            } else {
                CardView cvAdNull = ((FragmentShelfCollectionBinding) this.getBinding()).cardB;
                Banner bAdNull = ((FragmentShelfCollectionBinding) this.getBinding()).bannerB;
                this.setupBanner(images, ads, cvAdNull, bAdNull);
                FrameLayout hidden = ((FragmentShelfCollectionBinding) this.getBinding()).cardA;
                hidden.setVisibility(View.GONE);
                FrameLayout shown = ((FragmentShelfCollectionBinding) this.getBinding()).cardB;
                shown.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFollowsLoaded(Bean<Page> bean) {
        // A result counts as content only with code 200 and a non-null, non-empty list. Page 1
        // replaces the list and rewrites the cache, while later pages are appended without
        // touching the cache.
        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
            if (this.page != 1) {
                List<Comic> more = bean.getData().getList();
                this.adapter.addItems(more);
            } else {
                this.comics = bean.getData().getList();
                if (this.comics != null) {
                    this.adapter.setItems(this.comics);
                }

                Context context = this.getContext();
                if (context != null) {
                    String key = ShelfCollectionFragment.class.getName() + UserSession.uid;
                    String json = StatisticsHelper.toJson(this.comics);
                    if (json != null) {
                        // Stores the first page so it can be shown before the next refresh
                        BannerIndexUtil.putCache(context, "context", key, "title", json, "content", key, 0, key, json);
                    }
                }
            }
        } else if (this.page == 1) {
            this.adapter.clearItems();
            Context context = this.getContext();
            if (context != null) {
                String key = ShelfCollectionFragment.class.getName() + UserSession.uid;
                SharedPreferences.Editor editor = context.getSharedPreferences(key, 0).edit();
                editor.clear();
                editor.apply();
            }
        }

        // Runs for every outcome, so the empty view and the onShow notice follow each response.
        this.updateEmptyState();
        LayoutCallback listener = this.callback;
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * Failed requests leave the list, page counter, cache and empty view as they were.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
