/*
 * Click handler for one adapter row that reports the click to ClickTracker and then passes the
 * view, binding, item and position to the adapter's listener.
 */
package app.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.track.ClickTracker;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final BaseRecyclerAdapter adapter;
    public final ViewBinding binding;
    public final Object item;

    public ItemClickListener(BaseRecyclerAdapter adapter, ViewBinding binding, Object item, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // The listener is read at click time rather than at construction, so one set later still
        // receives the click; null means no callback.
        BaseRecyclerAdapter.OnItemClickListener onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, this.binding, item, position);
        }
    }
}
