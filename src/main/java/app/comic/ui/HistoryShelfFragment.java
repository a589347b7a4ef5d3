/*
 * Shows the reading history stored in the local greenDAO database and, when that history is empty,
 * a grid of recommended comics. initView creates both adapters and likeViewModel and runs the
 * first loadHistory. initData then dereferences adapter and likeAdapter, so initView must have run
 * first. Pull-to-refresh and onEvent codes also refill the list. In edit mode the adapter keeps
 * one checked flag per row; updateSelectAllState and updateDeleteState read those flags into
 * allChecked and hasSelection, which drive the two bottom controls. DeleteSelectedFunction
 * performs deletions and calls back into this fragment's update methods.
 */
package app.comic.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseFragment;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.ViewModelHelper;
import app.ads.StringCodec;
import app.comic.adapter.ComicGridAdapter;
import app.comic.adapter.ShelfHistoryAdapter;
import app.ui.keyboard.LayoutCallback;
import app.contract.ComicListCallback;
import app.contract.SimpleCallback;
import app.comic.core.data.db.AppDatabase;
import app.event.EventMessage;
import app.presenter.LikePresenter;
import app.share.ActionSheet;
import app.ui.binding.FragmentShelfHistoryBinding;
import app.state2.UserSession;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.dto.DaoSession;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Fragment displaying the user's comic reading history.
 * Supports both normal browsing mode and editing mode for batch deletion.
 */
public final class HistoryShelfFragment extends BaseFragment implements ComicListCallback {

    /** Adapter for the main history list. */
    public ShelfHistoryAdapter adapter;

    /** Adapter for the recommended comic grid. */
    public ComicGridAdapter likeAdapter;

    /** Whether all items are currently selected in edit mode. */
    public boolean allChecked;

    /** Whether at least one item is currently selected in edit mode. */
    public boolean hasSelection;

    /** Listener notified when the history is reloaded or items are deleted. */
    public LayoutCallback selectionListener;

    /** ViewModel for loading recommended comics when history is empty. */
    public SimpleCallback likeViewModel;

    // ==================== Initialization ====================

    @Override
    public void initData() {
        ((FragmentShelfHistoryBinding) getBinding()).springLayout.setRefreshEnabled(true);
        ((FragmentShelfHistoryBinding) getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            // A pull re-runs the full query; setEditMode disables refresh while items are being
            // selected, so this fires only in normal mode.
            @Override
            public void onRefresh() {
                loadHistory();
            }

            // Load-more has nothing to do, because loadHistory always fetches the whole history at
            // once.
            @Override
            public void onLoadMore() {}
        });

        // This listener does not change checkedStates itself; it only recomputes allChecked,
        // hasSelection and the control looks from the flags the adapter keeps.
        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binding, Object data, int position) {
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");
                updateSelectAllState();
                updateDeleteState();
            }
        };

        // Taps on a recommended comic open its details through LikeComicClickListener.
        likeAdapter.listener = new LikeComicClickListener();
        ((FragmentShelfHistoryBinding) getBinding()).section1.setOnClickListener(this);
        ((FragmentShelfHistoryBinding) getBinding()).section2.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Without an attached context nothing here runs, so adapter, likeAdapter and likeViewModel
        // all stay null.
        Context context = getContext();
        if (context != null) {
            // likeViewModel must exist before loadHistory below, because an empty history makes
            // updateEmptyView call loadLikedComics on it.
            likeViewModel = ViewModelHelper.getViewModel(this, LikePresenter.class);
            adapter = new ShelfHistoryAdapter(context);
            ((FragmentShelfHistoryBinding) getBinding()).rv.setLayoutManager(new LinearLayoutManager(getContext()));
            ((FragmentShelfHistoryBinding) getBinding()).rv.setAdapter(adapter);
            ((FragmentShelfHistoryBinding) getBinding()).rv.setItemAnimator(null);
            // Recommendations show in a three-column grid with nested scrolling switched off.
            likeAdapter = new ComicGridAdapter(context);
            ((FragmentShelfHistoryBinding) getBinding()).rvLike.setLayoutManager(new GridLayoutManager(context, 3));
            ((FragmentShelfHistoryBinding) getBinding()).rvLike.setAdapter(likeAdapter);
            ((FragmentShelfHistoryBinding) getBinding()).rvLike.setNestedScrollingEnabled(false);
            // The first load happens only after both adapters exist, because loadHistory and
            // updateEmptyView dereference adapter.
            loadHistory();
        }
    }

    // ==================== State Management ====================

    /** Updates the "select all" toggle button state based on adapter items. */
    public final void updateSelectAllState() {
        // This branch is needed because the loop below would find no unchecked flag in an empty
        // list and report it as all checked; an empty list always resets to select-all.
        if (adapter.getItemCount() == 0) {
            TextView tvCheckAll = ((FragmentShelfHistoryBinding) getBinding()).tvCheckAll;
            Intrinsics.checkNotNullExpressionValue(tvCheckAll, "binding.tvCheckAll");
            // Each label is passed through StringCodec.decodeWithSalt with the salt "lf" before it
            // is shown, and a null resource string shows as empty.
            String text = getString(R.string.check_all);
            tvCheckAll.setText(text != null ? StringCodec.decodeWithSalt(text, "lf") : "");
            ((FragmentShelfHistoryBinding) getBinding()).closeButton.setImageResource(R.mipmap.ic_check_all_normal);
            allChecked = false;
        } else {
            boolean all = true;

            // all stays true only if every flag is true, and the first false ends the scan; each
            // flag is unboxed, so a null entry would throw.
            for (Boolean checked : adapter.checkedStates) {
                if (!checked) {
                    all = false;
                    break;
                }
            }

            if (!all) {
                TextView tvCheckAll = ((FragmentShelfHistoryBinding) getBinding()).tvCheckAll;
                Intrinsics.checkNotNullExpressionValue(tvCheckAll, "binding.tvCheckAll");
                String text = getString(R.string.check_all);
                tvCheckAll.setText(text != null ? StringCodec.decodeWithSalt(text, "lf") : "");
                ((FragmentShelfHistoryBinding) getBinding()).closeButton.setImageResource(R.mipmap.ic_check_all_normal);
                allChecked = false;
            } else {
                // With every item checked, the label offers unselect-all, and allChecked makes the
                // next ll1 click clear all flags.
                TextView tvCheckAll = ((FragmentShelfHistoryBinding) getBinding()).tvCheckAll;
                Intrinsics.checkNotNullExpressionValue(tvCheckAll, "binding.tvCheckAll");
                String text = getString(R.string.uncheck_all);
                tvCheckAll.setText(text != null ? StringCodec.decodeWithSalt(text, "lf") : "");
                ((FragmentShelfHistoryBinding) getBinding()).closeButton.setImageResource(R.mipmap.ic_check_all_selected);
                allChecked = true;
            }
        }
    }

    /** Updates the delete button color and state based on current selections. */
    public final void updateDeleteState() {
        // Without an attached context, neither the colours nor hasSelection change, so
        // hasSelection keeps its previous value.
        Context context = getContext();
        if (context != null) {
            // any becomes true at the first true flag; for example, flags [false, true, false]
            // give true and an enabled delete control, while all-false flags or no flags give
            // false.
            boolean any = false;

            for (Boolean checked : adapter.checkedStates) {
                if (checked) {
                    any = true;
                    break;
                }
            }

            // color_main and the enabled icon mark the delete control as active; color_bbb and the
            // disabled icon mark it as inactive.
            if (any) {
                int color = ContextCompat.getColor(context, R.color.color_main);
                ((FragmentShelfHistoryBinding) getBinding()).subtitleText.setTextColor(color);
                ((FragmentShelfHistoryBinding) getBinding()).backButton.setImageResource(R.mipmap.ic_delete_enabled);
                // hasSelection gates the ll3 click in onClick, which does nothing while it is
                // false.
                hasSelection = true;
            } else {
                int color = ContextCompat.getColor(context, R.color.color_bbb);
                ((FragmentShelfHistoryBinding) getBinding()).subtitleText.setTextColor(color);
                ((FragmentShelfHistoryBinding) getBinding()).backButton.setImageResource(R.mipmap.ic_delete_disabled);
                hasSelection = false;
            }
        }
    }

    /** Updates the empty view visibility based on whether history items exist. */
    public final void updateEmptyView() {
        // An empty history asks likeViewModel for recommended comics on every call, then shows the
        // nsvNull area.
        if (adapter.getItemCount() == 0) {
            likeViewModel.loadLikedComics();
            FrameLayout nsvNull = ((FragmentShelfHistoryBinding) getBinding()).nsvNull;
            Intrinsics.checkNotNullExpressionValue(nsvNull, "binding.nsvNull");
            nsvNull.setVisibility(View.VISIBLE);
        } else {
            // With entries present, the empty area is hidden, and llLike keeps whatever visibility
            // it already had.
            FrameLayout nsvNull = ((FragmentShelfHistoryBinding) getBinding()).nsvNull;
            Intrinsics.checkNotNullExpressionValue(nsvNull, "binding.nsvNull");
            nsvNull.setVisibility(View.GONE);
        }
    }

    // ==================== Data Loading ====================

    /** Loads the reading history of the current user, and entries without a user, from the database. */
    public final void loadHistory() {
        List history;

        // Any failure, including a missing DaoSession that makes checkNotNull throw, is printed
        // and treated as an empty history.
        try {
            DaoSession session = AppDatabase.daoSession;
            Intrinsics.checkNotNull(session);
            QueryBuilder<DtoComicHistory> queryBuilder = session.getDtoComicHistoryDao().queryBuilder();
            Property uid = DtoComicHistoryDao.Properties.Uid;
            // The or-condition keeps rows whose Uid equals UserSession.uid and rows whose Uid is
            // empty; the empty varargs array adds no third condition.
            WhereCondition currentUser = uid.eq(UserSession.uid);
            WhereCondition noUser = uid.eq("");
            queryBuilder.where(queryBuilder.or(currentUser, noUser, new WhereCondition[0]));
            queryBuilder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
            // list() runs the query synchronously on the caller's thread, and onEvent delivers on
            // the main thread.
            history = queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
            history = null;
        }

        boolean empty;
        // A null result from a failed query and an empty result are handled alike: the adapter is
        // cleared instead of being given a list.
        if (history != null && !history.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }

        if (!empty) {
            adapter.setItems(history);
        } else {
            adapter.clearItems();
        }

        // updateEmptyView must run after the adapter change, because it decides from getItemCount.
        this.updateEmptyView();
        // selectionListener, when set, gets onShow after every load; DeleteSelectedFunction calls
        // its onHide after a deletion.
        LayoutCallback listener = selectionListener;
        if (listener != null) {
            listener.onShow();
        }

    }

    // ==================== Edit Mode ====================

    /**
     * Toggles between normal and selection edit modes.
     *
     * @param enabled true to enable edit mode, false to disable
     */
    public final void setEditMode(boolean enabled) {
        // Both update methods run on the flags as they stand, before the reset below clears them
        // when edit mode ends.
        updateSelectAllState();
        updateDeleteState();
        if (enabled) {
            LinearLayout llBottom = ((FragmentShelfHistoryBinding) getBinding()).llBottom;
            Intrinsics.checkNotNullExpressionValue(llBottom, "binding.llBottom");
            llBottom.setVisibility(View.VISIBLE);
        } else {
            LinearLayout llBottom = ((FragmentShelfHistoryBinding) getBinding()).llBottom;
            Intrinsics.checkNotNullExpressionValue(llBottom, "binding.llBottom");
            llBottom.setVisibility(View.GONE);
        }

        ((FragmentShelfHistoryBinding) getBinding()).springLayout.setRefreshEnabled(!enabled);
        // The adapter's editMode is set before notifyDataSetChanged, so every rebound row uses the
        // new mode.
        adapter.editMode = enabled;
        // Leaving edit mode clears every checked flag, so entering it again starts with nothing
        // selected; entering edit mode keeps the existing flags.
        if (!enabled) {
            int index = 0;

            for (int size = adapter.checkedStates.size(); index < size; ++index) {
                if (adapter.checkedStates.get(index).booleanValue()) {
                    adapter.checkedStates.set(index, Boolean.FALSE);
                }
            }
        }

        // A full rebind is used because any number of rows may change their checkbox display.
        adapter.notifyDataSetChanged();
    }

    // ==================== Event Handling ====================

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        switch (view.getId()) {
            // ll1 is the select-all control and ll3 is the delete control; clicks with any other
            // id do nothing.
            case R.id.ll1:
                // Select / deselect all
                ShelfHistoryAdapter adapter = HistoryShelfFragment.this.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // The new state is the negation of allChecked; for example, three items with one
                // unchecked have allChecked false, so all three become true.
                boolean newState = true ^ allChecked;
                int index = 0;

                for (int size = adapter.checkedStates.size(); index < size; ++index) {
                    adapter.checkedStates.set(index, newState);
                }

                // After the rows are redrawn, updateSelectAllState sets allChecked from the new
                // flags and updateDeleteState recomputes hasSelection.
                adapter.notifyDataSetChanged();
                updateSelectAllState();
                updateDeleteState();
                break;
            case R.id.ll3:
                // Delete selected items after confirmation
                if (hasSelection) {
                    // The ActionSheet gets a DeleteSelectedFunction bound to this fragment and to
                    // the activity that is used for the success toast.
                    FragmentActivity activity = this.getActivity();
                    if (activity != null) {
                        (new ActionSheet(activity)).callback = new DeleteSelectedFunction(activity, this);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Runs on the main thread; codes 102, 103, 107 and 113 reload the history, and every other
     * code is ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(EventMessage<Object> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int code = event.code;
        if (code == 102 || code == 103 || code == 107 || code == 113) {
            loadHistory();
        }

    }

    // ==================== ComicListCallback ====================

    @Override
    public void onComics(Bean<List<Comic>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Only a 200 code with non-null data fills the grid and shows llLike; any other response
        // leaves both unchanged.
        if (bean.getCode() == 200 && bean.getData() != null) {
            likeAdapter.setItems((List) bean.getData());
            LinearLayout llLike = ((FragmentShelfHistoryBinding) getBinding()).llLike;
            Intrinsics.checkNotNullExpressionValue(llLike, "binding.llLike");
            llLike.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(Throwable e) {
        // Errors from the recommendation request change nothing, so the grid keeps whatever it
        // already showed.
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // ==================== ViewBinding / BaseFragment ====================

    @Override
    public ViewBinding createBinding() {
        // Inflates the layout without a parent and checks the required views in a fixed order
        // before building the binding.
        View view = getLayoutInflater().inflate(R.layout.fragment_shelf_history, null, false);
        // missingId always holds the id being looked up, so the first null result is the one named
        // in the exception; for example, a missing rv reports the resource name of R.id.rv.
        int missingId = R.id.iv;
        ImageView firstImage = (ImageView) view.findViewById(R.id.iv);
        if (firstImage != null) {
            missingId = R.id.iv_scroll_top;
            ImageView secondImage = (ImageView) view.findViewById(R.id.iv_scroll_top);
            if (secondImage != null) {
                missingId = R.id.ll1;
                LinearLayout selectAllLayout = (LinearLayout) view.findViewById(R.id.ll1);
                if (selectAllLayout != null) {
                    missingId = R.id.ll3;
                    LinearLayout deleteLayout = (LinearLayout) view.findViewById(R.id.ll3);
                    if (deleteLayout != null) {
                        missingId = R.id.ll_bottom;
                        LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
                        if (bottomLayout != null) {
                            missingId = R.id.ll_like;
                            LinearLayout likeLayout = (LinearLayout) view.findViewById(R.id.ll_like);
                            if (likeLayout != null) {
                                missingId = R.id.nsv_null;
                                SpringScrollView emptyScrollView = (SpringScrollView) view.findViewById(R.id.nsv_null);
                                if (emptyScrollView != null) {
                                    missingId = R.id.rv;
                                    SpaceRecyclerView historyList = (SpaceRecyclerView) view.findViewById(R.id.rv);
                                    if (historyList != null) {
                                        missingId = R.id.rv_like;
                                        RecyclerView likeList = (RecyclerView) view.findViewById(R.id.rv_like);
                                        if (likeList != null) {
                                            missingId = R.id.springLayout;
                                            SpringLayout springLayout = (SpringLayout) view.findViewById(R.id.springLayout);
                                            if (springLayout != null) {
                                                missingId = R.id.tv_check_all;
                                                TextView firstText = (TextView) view.findViewById(R.id.tv_check_all);
                                                if (firstText != null) {
                                                    missingId = R.id.tv_delete;
                                                    TextView secondText = (TextView) view.findViewById(R.id.tv_delete);
                                                    if (secondText != null) {
                                                        missingId = R.id.tv_null;
                                                        TextView thirdText = (TextView) view.findViewById(R.id.tv_null);
                                                        if (thirdText != null) {
                                                            missingId = R.id.iv_check_all;
                                                            ImageView lastImage = (ImageView) view.findViewById(R.id.iv_check_all);
                                                            if (lastImage != null) {
                                                                // The root is cast to RelativeLayout, so the
                                                                // layout's root must be one, and the arguments must
                                                                // follow the binding constructor's order.
                                                                FragmentShelfHistoryBinding binding = new FragmentShelfHistoryBinding(
                                                                        (RelativeLayout) view, firstImage, secondImage,
                                                                        selectAllLayout, deleteLayout, bottomLayout, likeLayout,
                                                                        emptyScrollView, historyList, likeList, springLayout,
                                                                        firstText, secondText, thirdText, lastImage);
                                                                Intrinsics.checkNotNullExpressionValue(binding,
                                                                        "FragmentShelfHistoryBind\u2026g.inflate(layoutInflater)");
                                                                return binding;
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
        // This point is reached only when some lookup returned null; getResourceName turns the
        // recorded id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
