/*
 * Handles a tap on a ComicGridAdapter cell. It records the tap with ClickTracker, then passes the
 * view, binding, comic and position captured at bind time to the adapter's item listener when one
 * is set; it does nothing else.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.ui.binding.ItemComicList3Binding;

import com.fendedex.comic.mvvm.model.bean.Comic;

public final class ComicListClickListener implements View.OnClickListener {
    public final ComicGridAdapter adapter;
    public final ItemComicList3Binding binding;
    public final Comic comic;
    public final int position;

    @Override 
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // The listener is read at tap time, so one set after the row was bound still receives the
        // tap.
        BaseRecyclerAdapter.OnItemClickListener<ItemComicList3Binding, Comic> listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, comic, position);
        }
    }

    public ComicListClickListener(ComicGridAdapter adapter, ItemComicList3Binding binding, Comic comic, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.comic = comic;
        this.position = position;
    }
}
