/*
 * Handles the confirm button of the delete dialog. It splits the download list into unchecked
 * rows, which stay, and checked rows, which are deleted from the greenDAO queue table. It then
 * refreshes the fragment's empty view, check-all control and delete button. It leaves edit mode
 * when nothing remains, notifies the layout callback and closes the dialog.
 */
package app.ui.download;

import android.content.Context;
import android.view.View;

import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.download.holder.DownloadHolder;
import app.comic.core.data.db.AppDatabase;
import app.track.ClickTracker;
import app.ui.dialog.DialogHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.fendedex.comic.mvvm.model.bean.dto.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final Context context;
    public final DialogHelper dialog;
    public final DownloadFragment fragment;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        DownloadHolder adapter = fragment.adapter;
        List<ComicDownloadQueueBean> remaining = new ArrayList<>();
        List<ComicDownloadQueueBean> removed = new ArrayList<>();
        // The loop assumes checkStates and items are parallel lists of the same length. Index i's
        // check flag decides where items[i] goes; for example, flags [false, true, false] keep
        // rows 0 and 2 and delete row 1.
        for (int i = 0, size = adapter.checkStates.size(); i < size; i++) {
            if (!adapter.checkStates.get(i)) {
                remaining.add((ComicDownloadQueueBean) adapter.items.get(i));
            } else {
                removed.add((ComicDownloadQueueBean) adapter.items.get(i));
            }
        }
        // The list is updated before the database delete, so the rows disappear even if the delete
        // fails.
        adapter.setItems(remaining);
        DaoSession daoSession = AppDatabase.daoSession;
        AbstractDao<ComicDownloadQueueBean, ?> queueDao = null;
        if (daoSession != null) {
            queueDao = daoSession.getComicDownloadQueueBeanDao();
        }
        // Any exception from the delete is caught and printed, so the dialog still finishes its
        // work.
        try {
            queueDao.deleteInTx(removed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These updates run after setItems so they read the shrunken list and its check states.
        fragment.updateEmptyView();
        fragment.updateCheckAllState();
        fragment.updateDeleteButton();

        // The success text from resources passes through StringCodec.decodeWithSalt before it is
        // shown.
        ToastUtils.show(context, StringCodec.decodeWithSalt(fragment.getString(R.string.delete_success), "lf"));
        //没有下载记录,结束编辑模式
        if (fragment.adapter.getItemCount() == 0) {
            fragment.setEditMode(false);
        }
        if (fragment.callback != null) {
            fragment.callback.onHide();
        }
        // The dialog closes last, after all UI state has been refreshed.
        dialog.dismiss();
    }

    public ConfirmDeleteListener(Context context, DialogHelper dialog, DownloadFragment fragment) {
        this.context = context;
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
