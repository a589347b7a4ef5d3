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
            @Override
            public void onRefresh() {
                loadHistory();
            }

            @Override
            public void onLoadMore() {}
        });

        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binding, Object data, int position) {
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");
                updateSelectAllState();
                updateDeleteState();
            }
        };

        likeAdapter.listener = new LikeComicClickListener();
        ((FragmentShelfHistoryBinding) getBinding()).section1.setOnClickListener(this);
        ((FragmentShelfHistoryBinding) getBinding()).section2.setOnClickListener(this);
    }

    @Override
    public void initView() {
        Context context = getContext();
        if (context != null) {
            likeViewModel = ViewModelHelper.getViewModel(this, LikePresenter.class);
            adapter = new ShelfHistoryAdapter(context);
            ((FragmentShelfHistoryBinding) getBinding()).rv.setLayoutManager(new LinearLayoutManager(getContext()));
            ((FragmentShelfHistoryBinding) getBinding()).rv.setAdapter(adapter);
            ((FragmentShelfHistoryBinding) getBinding()).rv.setItemAnimator(null);
            likeAdapter = new ComicGridAdapter(context);
            ((FragmentShelfHistoryBinding) getBinding()).rvLike.setLayoutManager(new GridLayoutManager(context, 3));
            ((FragmentShelfHistoryBinding) getBinding()).rvLike.setAdapter(likeAdapter);
            ((FragmentShelfHistoryBinding) getBinding()).rvLike.setNestedScrollingEnabled(false);
            loadHistory();
        }
    }

    // ==================== State Management ====================

    /** Updates the "select all" toggle button state based on adapter items. */
    public final void updateSelectAllState() {
        if (adapter.getItemCount() == 0) {
            TextView tvCheckAll = ((FragmentShelfHistoryBinding) getBinding()).tvCheckAll;
            Intrinsics.checkNotNullExpressionValue(tvCheckAll, "binding.tvCheckAll");
            String text = getString(2131690110);
            tvCheckAll.setText(text != null ? StringCodec.decodeWithSalt(text, "lf") : "");
            ((FragmentShelfHistoryBinding) getBinding()).closeButton.setImageResource(2131493200);
            allChecked = false;
        } else {
            boolean all = true;

            for (Boolean checked : adapter.checkedStates) {
                if (!checked) {
                    all = false;
                    break;
                }
            }

            if (!all) {
                TextView tvCheckAll = ((FragmentShelfHistoryBinding) getBinding()).tvCheckAll;
                Intrinsics.checkNotNullExpressionValue(tvCheckAll, "binding.tvCheckAll");
                String text = getString(2131690110);
                tvCheckAll.setText(text != null ? StringCodec.decodeWithSalt(text, "lf") : "");
                ((FragmentShelfHistoryBinding) getBinding()).closeButton.setImageResource(2131493200);
                allChecked = false;
            } else {
                TextView tvCheckAll = ((FragmentShelfHistoryBinding) getBinding()).tvCheckAll;
                Intrinsics.checkNotNullExpressionValue(tvCheckAll, "binding.tvCheckAll");
                String text = getString(2131690243);
                tvCheckAll.setText(text != null ? StringCodec.decodeWithSalt(text, "lf") : "");
                ((FragmentShelfHistoryBinding) getBinding()).closeButton.setImageResource(2131493203);
                allChecked = true;
            }
        }
    }

    /** Updates the delete button color and state based on current selections. */
    public final void updateDeleteState() {
        Context context = getContext();
        if (context != null) {
            boolean any = false;

            for (Boolean checked : adapter.checkedStates) {
                if (checked) {
                    any = true;
                    break;
                }
            }

            if (any) {
                int color = ContextCompat.getColor(context, 2131034208);
                ((FragmentShelfHistoryBinding) getBinding()).subtitleText.setTextColor(color);
                ((FragmentShelfHistoryBinding) getBinding()).backButton.setImageResource(2131493201);
                hasSelection = true;
            } else {
                int color = ContextCompat.getColor(context, 2131034124);
                ((FragmentShelfHistoryBinding) getBinding()).subtitleText.setTextColor(color);
                ((FragmentShelfHistoryBinding) getBinding()).backButton.setImageResource(2131493202);
                hasSelection = false;
            }
        }
    }

    /** Updates the empty view visibility based on whether history items exist. */
    public final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            likeViewModel.onDone();
            FrameLayout nsvNull = ((FragmentShelfHistoryBinding) getBinding()).nsvNull;
            Intrinsics.checkNotNullExpressionValue(nsvNull, "binding.nsvNull");
            nsvNull.setVisibility(View.VISIBLE);
        } else {
            FrameLayout nsvNull = ((FragmentShelfHistoryBinding) getBinding()).nsvNull;
            Intrinsics.checkNotNullExpressionValue(nsvNull, "binding.nsvNull");
            nsvNull.setVisibility(View.GONE);
        }
    }

    // ==================== Data Loading ====================

    /** Loads the reading history of the current user, and entries without a user, from the database. */
    public final void loadHistory() {
        List history;

        try {
            DaoSession session = AppDatabase.daoSession;
            Intrinsics.checkNotNull(session);
            QueryBuilder<DtoComicHistory> queryBuilder = session.getDtoComicHistoryDao().queryBuilder();
            Property uid = DtoComicHistoryDao.Properties.Uid;
            WhereCondition currentUser = uid.eq(UserSession.uid);
            WhereCondition noUser = uid.eq("");
            queryBuilder.where(queryBuilder.or(currentUser, noUser, new WhereCondition[0]));
            queryBuilder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
            history = queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
            history = null;
        }

        boolean empty;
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

        this.updateEmptyView();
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
        adapter.editMode = enabled;
        if (!enabled) {
            int index = 0;

            for (int size = adapter.checkedStates.size(); index < size; ++index) {
                if (adapter.checkedStates.get(index).booleanValue()) {
                    adapter.checkedStates.set(index, Boolean.FALSE);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    // ==================== Event Handling ====================

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        switch (view.getId()) {
            case R.id.ll1:
                // Select / deselect all
                ShelfHistoryAdapter adapter = HistoryShelfFragment.this.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                boolean newState = true ^ allChecked;
                int index = 0;

                for (int size = adapter.checkedStates.size(); index < size; ++index) {
                    adapter.checkedStates.set(index, newState);
                }

                adapter.notifyDataSetChanged();
                updateSelectAllState();
                updateDeleteState();
                break;
            case R.id.ll3:
                // Delete selected items after confirmation
                if (hasSelection) {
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
        if (bean.getCode() == 200 && bean.getData() != null) {
            likeAdapter.setItems((List) bean.getData());
            LinearLayout llLike = ((FragmentShelfHistoryBinding) getBinding()).llLike;
            Intrinsics.checkNotNullExpressionValue(llLike, "binding.llLike");
            llLike.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // ==================== ViewBinding / BaseFragment ====================

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427527, null, false);
        int missingId = 2131231154;
        ImageView firstImage = (ImageView) view.findViewById(2131231154);
        if (firstImage != null) {
            missingId = 2131231190;
            ImageView secondImage = (ImageView) view.findViewById(2131231190);
            if (secondImage != null) {
                missingId = R.id.ll1;
                LinearLayout selectAllLayout = (LinearLayout) view.findViewById(R.id.ll1);
                if (selectAllLayout != null) {
                    missingId = R.id.ll3;
                    LinearLayout deleteLayout = (LinearLayout) view.findViewById(R.id.ll3);
                    if (deleteLayout != null) {
                        missingId = 2131231878;
                        LinearLayout bottomLayout = (LinearLayout) view.findViewById(2131231878);
                        if (bottomLayout != null) {
                            missingId = 2131231892;
                            LinearLayout likeLayout = (LinearLayout) view.findViewById(2131231892);
                            if (likeLayout != null) {
                                missingId = 2131231961;
                                SpringScrollView emptyScrollView = (SpringScrollView) view.findViewById(2131231961);
                                if (emptyScrollView != null) {
                                    missingId = 2131232031;
                                    SpaceRecyclerView historyList = (SpaceRecyclerView) view.findViewById(2131232031);
                                    if (historyList != null) {
                                        missingId = 2131232040;
                                        RecyclerView likeList = (RecyclerView) view.findViewById(2131232040);
                                        if (likeList != null) {
                                            missingId = 2131232104;
                                            SpringLayout springLayout = (SpringLayout) view.findViewById(2131232104);
                                            if (springLayout != null) {
                                                missingId = 2131232227;
                                                TextView firstText = (TextView) view.findViewById(2131232227);
                                                if (firstText != null) {
                                                    missingId = 2131232256;
                                                    TextView secondText = (TextView) view.findViewById(2131232256);
                                                    if (secondText != null) {
                                                        missingId = 2131232275;
                                                        TextView thirdText = (TextView) view.findViewById(2131232275);
                                                        if (thirdText != null) {
                                                            missingId = 2131232418;
                                                            ImageView lastImage = (ImageView) view.findViewById(2131232418);
                                                            if (lastImage != null) {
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
