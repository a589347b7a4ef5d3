/*
 * Shows downloaded comics read from the greenDAO download queue, with an edit mode for checking
 * rows and deleting them. The adapter's checkStates list runs parallel to its items and drives two
 * flags, allChecked and hasSelection, which the click handlers read. When the list is empty, it
 * asks LikePresenter for liked comics and shows them in a three-column grid whose taps open comic
 * details. Pull-to-refresh and certain event-bus codes reload the list, and initData uses the
 * adapters that initView creates.
 */
package app.ui.download;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.StringCodec;
import app.adapter.BaseFragment;
import app.adapter.ViewModelHelper;
import app.comic.adapter.ComicGridAdapter;
import app.contract.ComicListCallback;
import app.contract.SimpleCallback;
import app.download.holder.DownloadHolder;
import app.event.EventMessage;
import app.comic.core.data.db.AppDatabase;
import app.presenter.LikePresenter;
import app.ui.binding.DialogDefaultBinding;
import app.ui.binding.FragmentDownloadBinding;
import app.ui.dialog.DialogHelper;
import app.ui.keyboard.LayoutCallback;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.fendedex.comic.mvvm.model.bean.dto.DaoSession;
import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

public final class DownloadFragment extends BaseFragment<FragmentDownloadBinding> implements ComicListCallback {
    /**
     * Created in initView and used only to request liked comics when the download list is empty.
     */
    public SimpleCallback likeViewModel;
    public DownloadHolder adapter;
    public ComicGridAdapter likeAdapter;
    /**
     * Set only by updateCheckAllState; the check-all click reads it to decide whether to check or
     * uncheck every row.
     */
    public boolean allChecked;
    /**
     * Set only by updateDeleteButton; it gates the delete confirmation dialog.
     */
    public boolean hasSelection;
    /**
     * May be null; it gets onShow after each load and onHide after a delete.
     */
    public LayoutCallback callback;

    @Override
    public void initData() {
        getBinding().springLayout.setRefreshEnabled(true);
        getBinding().springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Every row click recomputes the check-all and delete controls from the current
        // checkStates.
        adapter.listener = (view, binding, data, position) -> {
            updateCheckAllState();
            updateDeleteButton();
        };
        likeAdapter.listener = new ComicItemClickListener();
        getBinding().llCheckAll.setOnClickListener(this);
        getBinding().llDelete.setOnClickListener(this);
    }

    public final void updateCheckAllState() {
        // An empty list always shows the unchecked "select all" state, so allChecked cannot stay
        // true after every row is deleted.
        if (adapter.getItemCount() == 0) {
            getBinding().tvCheckAll.setText(StringCodec.decodeWithSalt(getString(R.string.select_all), "lf"));
            getBinding().ivCheckAll.setImageResource(R.mipmap.ic_deselected);
            allChecked = false;
            return;
        }
        // The first unchecked row ends the scan. For flags [true, false] it shows "select all"
        // with allChecked false; only all-true flags such as [true, true] reach the "cancel select
        // all" branch.
        for (Boolean checked : adapter.checkStates) {
            if (!checked) {
                getBinding().tvCheckAll.setText(StringCodec.decodeWithSalt(getString(R.string.select_all), "lf"));
                getBinding().ivCheckAll.setImageResource(R.mipmap.ic_deselected);
                allChecked = false;
                return;
            }
        }
        getBinding().tvCheckAll.setText(StringCodec.decodeWithSalt(getString(R.string.cancel_select_all), "lf"));
        getBinding().ivCheckAll.setImageResource(R.mipmap.ic_selected);
        allChecked = true;
    }

    public final void updateDeleteButton() {
        Context context = getContext();
        // Without an attached context nothing is redrawn, and hasSelection keeps its previous
        // value.
        if (context != null) {
            // One checked row is enough to enable the delete button; the scan stops at the first
            // true.
            for (Boolean checked : adapter.checkStates) {
                if (checked) {
                    getBinding().tvDelete.setTextColor(ContextCompat.getColor(context, R.color.text_accent));
                    getBinding().ivDelete.setImageResource(R.mipmap.ic_delete_can);
                    hasSelection = true;
                    return;
                }
            }
            getBinding().tvDelete.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
            getBinding().ivDelete.setImageResource(R.mipmap.ic_delete_cant);
            hasSelection = false;
        }
    }

    public final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            // When the list is empty, it requests liked comics to fill the empty view.
            likeViewModel.loadLikedComics();
            getBinding().nsvNull.setVisibility(View.VISIBLE);
        } else {
            getBinding().nsvNull.setVisibility(View.GONE);
        }

    }

    //读取下载任务
    public final void loadData() {
        List<ComicDownloadQueueBean> data = new ArrayList<>();
        DaoSession daoSession = AppDatabase.daoSession;
        AbstractDao<ComicDownloadQueueBean, ?> queueDao = null;
        if (daoSession != null) {
            queueDao = daoSession.getComicDownloadQueueBeanDao();
        }
        List<ComicDownloadQueueBean> temp = null;
        // A load failure is caught and printed; temp stays null, and the list is then cleared.
        try {
            temp = queueDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (temp != null)
            for (ComicDownloadQueueBean comicDownloadQueueBean : temp) {
                // A queue entry is kept if any of its download comics has status 5, and null
                // statuses are skipped. For example, statuses [null, 3, 5] keep the entry, while
                // [3, 4] drop it.
                boolean needAdd = false;
                for (DownloadComicBean downloadComicBean : comicDownloadQueueBean.getDownloadComics()) {
                    Integer status = downloadComicBean.getStatus();
                    if (status != null && status == 5) {
                        needAdd = true;
                    }
                }
                if (needAdd) {
                    data.add(comicDownloadQueueBean);
                }
            }
        // An empty result clears the adapter rather than setting an empty list.
        if (!data.isEmpty()) {//刷新数据
            adapter.setItems(data);
        } else {//清空数据
            adapter.clearItems();
        }
        updateEmptyView();
        if (callback != null) {
            callback.onShow();
        }
    }

    public final void setEditMode(boolean editMode) {
        updateCheckAllState();
        updateDeleteButton();
        if (editMode) {
            getBinding().llBottom.setVisibility(View.VISIBLE);
        } else {
            getBinding().llBottom.setVisibility(View.GONE);
        }
        // Pull-to-refresh is off while editing, and adapter.selected switches the rows into their
        // edit appearance.
        getBinding().springLayout.setRefreshEnabled(!editMode);
        adapter.selected = editMode;
        // Leaving edit mode unchecks every row, so the next edit session starts with nothing
        // selected.
        if (!editMode) {
            int count = adapter.checkStates.size();
            for (int i = 0; i < count; i++) {
                if (adapter.checkStates.get(i)) {
                    adapter.checkStates.set(i, false);
                }
            }
        }
        // A full redraw is needed because both the edit flag and possibly every check state
        // changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check_all:
                // The toggle direction comes from allChecked. With two of three rows checked,
                // allChecked is false, so all three become checked; pressing again unchecks them
                // all.
                boolean select = !allChecked;
                for (int i = 0, size = adapter.checkStates.size(); i < size; i++) {
                    adapter.checkStates.set(i, select);
                }
                adapter.notifyDataSetChanged();
                updateCheckAllState();
                updateDeleteButton();
                break;
            case R.id.ll_delete:
                // The confirmation dialog opens only when at least one row is checked and a
                // context is attached.
                if (hasSelection) {
                    Context context = getContext();
                    if (context != null) {
                        View view = getLayoutInflater().inflate(R.layout.include_dialog_default, null, false);
                        DialogDefaultBinding binding = DialogDefaultBinding.bind(view);
                        binding.tvContent.setText(StringCodec.decodeWithSalt(getString(R.string.confirm_delete), "lf"));
                        binding.bConfirm.setText(StringCodec.decodeWithSalt(getString(R.string.confirm), "lf"));
                        DialogHelper dialog = new DialogHelper(context, binding.getRoot(), Gravity.CENTER);
                        dialog.apply();
                        // Confirm runs the batch delete through ConfirmDeleteListener, and cancel
                        // only closes the dialog.
                        binding.bConfirm.setOnClickListener(new ConfirmDeleteListener(context, dialog, this));
                        binding.bCancel.setOnClickListener(new DismissListener(dialog));
                        dialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(EventMessage<Object> event) {
        // Each of these event codes triggers a full reload from the database; other codes are
        // ignored.
        switch (event.code) {
            case 102:
            case 103:
            case 107:
            case 113:
            case 667:
                loadData();
                break;
            default:
                break;
        }
    }


    @Override
    public void initView() {
        Context context = getContext();
        if (context != null) {
            likeViewModel = ViewModelHelper.getViewModel(this, LikePresenter.class);
            adapter = new DownloadHolder(context);
            getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
            getBinding().rv.setAdapter(adapter);
            // With no item animator, rows redraw without change animations after
            // notifyDataSetChanged.
            getBinding().rv.setItemAnimator(null);
            likeAdapter = new ComicGridAdapter(context);
            // Liked comics are laid out three per row.
            getBinding().rvLike.setLayoutManager(new GridLayoutManager(context, 3));
            getBinding().rvLike.setAdapter(likeAdapter);
            getBinding().rvLike.setNestedScrollingEnabled(false);
            // Loading runs last because it writes into the adapter created above; if the context
            // is null, none of this runs.
            loadData();
        }
    }

    @Override
    public FragmentDownloadBinding createBinding() {
        return FragmentDownloadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onComics(Bean<List<Comic>> bean) {
        // The liked grid is filled and shown only for code 200 with non-null data; otherwise
        // llLike's visibility is left unchanged.
        if (bean.getCode() == 200 && bean.getData() != null) {
            likeAdapter.setItems(bean.getData());
            getBinding().llLike.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
