/*
 * Handles a tap on one download row. Outside selection mode it opens DownloadListActivity with the
 * comic's work id and its completed count as string extras. In selection mode it flips that row's
 * check state and asks the adapter to rebind the row. Either way, the adapter's item listener is
 * called afterwards when one is set.
 */
package app.download.holder;

import android.os.Bundle;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.navigation.ActivityNavigator;
import app.ui.binding.CardConstraintBinding;

import com.fendedex.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.fendedex.comic.mvvm.view.activity.DownloadListActivity;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadHolder adapter;
    public final ComicDownloadQueueBean item;
    /**
     * Holds the completed count worked out in DownloadHolder.bindItem for this row, read only when
     * the tap happens.
     */
    public final Ref.IntRef count;
    public final int position;
    public final CardConstraintBinding binding;

    public DownloadClickListener(DownloadHolder downloadHolder, ComicDownloadQueueBean item, Ref.IntRef count, int position, CardConstraintBinding binding) {
        this.adapter = downloadHolder;
        this.item = item;
        this.count = count;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        app.track.ClickTracker.trackViewOnClick(view);
        if (!this.adapter.selected) {
            Bundle bundle = new Bundle();
            bundle.putString("COMIC_ID", this.item.getWorkId());
            bundle.putString("COMIC_COMPLETE_COUNT", String.valueOf(this.count.element));
            ActivityNavigator activityNavigator = ActivityNavigator.INSTANCE;
            ActivityNavigator.startActivity(DownloadListActivity.class, bundle);
        } else {
            List<Boolean> list = this.adapter.checkStates;
            int i = this.position;
            // Toggles this row's entry, so false becomes true. notifyItemChanged below rebinds the
            // row so the checked or unchecked icon is redrawn.
            list.set(i, !list.get(i).booleanValue());
            this.adapter.notifyItemChanged(this.position);
        }
        // Runs after either branch, so an outside listener sees taps in both modes.
        BaseRecyclerAdapter.OnItemClickListener<CardConstraintBinding, ComicDownloadQueueBean> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.item, this.position);
        }
    }
}
