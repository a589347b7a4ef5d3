/*
 * Handles a tap on a history row's headerLayout. Outside edit mode it starts ComicReadActivityV2
 * through ActivityNavigator, passing comicId (the record's id as a string) and the record's
 * chapterId. In edit mode it toggles the row's flag in adapter.checkedStates and rebinds the row.
 * In both modes the adapter's item listener, if set, is called afterwards.
 */
package app.comic.adapter;

import android.os.Bundle;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.ui.binding.ItemShelfHistoryBinding;
import app.navigation.ActivityNavigator;

import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;

import java.util.List;

public final class ShelfHistoryClickListener implements View.OnClickListener {
    public final ShelfHistoryAdapter adapter;
    public final DtoComicHistory history;
    public final int position;
    public final ItemShelfHistoryBinding binding;

    @Override 
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        ShelfHistoryAdapter adapter = this.adapter;
        if (!adapter.editMode) {
            Bundle bundle = new Bundle();
            // String.valueOf turns the record's id into the string that the comicId key holds.
            bundle.putString("comicId", String.valueOf(history.getId()));
            bundle.putString("chapterId", history.getChapterId());
            ActivityNavigator.startActivity(ComicReadActivityV2.class, bundle);
        } else {
            List<Boolean> checkedStates = adapter.checkedStates;
            // Flips the flag, e.g. true becomes false, and the rebind switches the icon back to
            // ic_uncheck_gra.
            checkedStates.set(position, !checkedStates.get(position).booleanValue());
            this.adapter.notifyItemChanged(position);
        }
        // Runs after either branch, so the listener sees every tap whatever the mode.
        BaseRecyclerAdapter.OnItemClickListener<ItemShelfHistoryBinding, DtoComicHistory> listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, history, position);
        }
    }

    public ShelfHistoryClickListener(ShelfHistoryAdapter adapter, DtoComicHistory history, int position, ItemShelfHistoryBinding binding) {
        this.adapter = adapter;
        this.history = history;
        this.position = position;
        this.binding = binding;
    }
}
