/*
 * Click handler for a search result row. It reports the click to ClickTracker, then passes the
 * view, the binding, the comic and the position captured when the row was bound to
 * SearchComicAdapter's item listener. If no listener is set, the click is only tracked.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ItemSearchComicBinding;
import app.track.ClickTracker;

import com.fendedex.comic.mvvm.model.bean.Comic;

public final class ComicClickListener implements View.OnClickListener {
    public final SearchComicAdapter adapter;
    public final ItemSearchComicBinding binding;
    public final Comic comic;
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        BaseRecyclerAdapter.OnItemClickListener<ItemSearchComicBinding, Comic> listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, comic, position);
        }
    }

    public ComicClickListener(SearchComicAdapter adapter, ItemSearchComicBinding binding, Comic comic, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.comic = comic;
        this.position = position;
    }
}
