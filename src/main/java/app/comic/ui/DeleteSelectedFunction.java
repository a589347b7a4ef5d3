/*
 * Deletes the checked history entries when invoked as a no-argument callback. It splits the
 * adapter's items by their parallel checked flags and shows only the unchecked ones at once. It
 * then deletes the checked ones from the history table in one transaction. Finally it has
 * HistoryShelfFragment refresh its empty view, select-all and delete controls, shows a toast, and
 * leaves edit mode if nothing remains.
 */
package app.comic.ui;

import androidx.fragment.app.FragmentActivity;

import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.comic.adapter.ShelfHistoryAdapter;
import app.ui.keyboard.LayoutCallback;
import app.comic.core.data.db.AppDatabase;

import com.fendedex.comic.mvvm.model.bean.dto.DaoSession;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.greendao.AbstractDao;
import com.fendedex.comic.R;

/**
 * 删除历史
 */
public final class DeleteSelectedFunction extends Lambda implements Function0 {
    public final FragmentActivity activity;
    public final HistoryShelfFragment fragment;

    public DeleteSelectedFunction(FragmentActivity activity, HistoryShelfFragment fragment) {
        super(0);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ShelfHistoryAdapter adapter = this.fragment.adapter;
        ArrayList unselected;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            // 获取已选内容
            unselected = new ArrayList();
            ArrayList selected = new ArrayList();
            int index = 0;

            // 区分已选与未选内容
            for (int size = adapter.checkedStates.size(); index < size; ++index) {
                if (!adapter.checkedStates.get(index).booleanValue()) {
                    unselected.add(adapter.items.get(index));
                } else {
                    selected.add(adapter.items.get(index));
                }
            }

            // The visible list is replaced before the database delete, so if the delete fails, the
            // rows stay stored and come back on the next loadHistory.
            adapter.setItems(unselected);
            DaoSession session = AppDatabase.daoSession;
            AbstractDao historyDao;
            if (session != null) {
                historyDao = session.getDtoComicHistoryDao();
            } else {
                historyDao = null;
            }

            Intrinsics.checkNotNullParameter(selected, "d");

            // A missing DaoSession makes checkNotNull throw inside this try, so like any other
            // delete failure it is only printed, and the UI updates below still run.
            try {
                Intrinsics.checkNotNull(historyDao);
                historyDao.deleteInTx(selected);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.fragment.updateEmptyView();
            this.fragment.updateSelectAllState();
            this.fragment.updateDeleteState();
            FragmentActivity context = this.activity;
            String text = this.fragment.getString(R.string.delete_selected_success);

            ToastUtils.show(context, text != null ? StringCodec.decodeWithSalt(text, "lf") : "");
            ShelfHistoryAdapter currentAdapter = this.fragment.adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Edit mode is left only when the last entry has been deleted; if entries remain, the
            // user stays in selection mode.
            if (currentAdapter.getItemCount() == 0) {
                this.fragment.setEditMode(false);
            }

            LayoutCallback listener = this.fragment.selectionListener;
            if (listener != null) {
                listener.onHide();
            }

            return Unit.INSTANCE;
        }
    }
}
