/*
 * Click handler for a ComicListAdapter row: it logs the click through ClickTracker, then passes
 * the view, row binding, comic and bind-time position to that adapter's item listener, if one is
 * registered.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.TagCardBinding;
import app.track.ClickTracker;

import com.fendedex.comic.mvvm.model.bean.Comic;

public final class ComicItemClickListener implements View.OnClickListener {
    public final ComicListAdapter adapter;
    public final TagCardBinding binding;
    public final Comic comic;
    /**
     * The position is fixed when the listener is created during binding, so it is the row's index
     * at that moment.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        BaseRecyclerAdapter.OnItemClickListener<TagCardBinding, Comic> listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, comic, position);
        }
    }

    public ComicItemClickListener(ComicListAdapter adapter, TagCardBinding binding, Comic comic, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.comic = comic;
        this.position = position;
    }
}
