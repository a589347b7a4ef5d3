/*
 * Handles a tap on one category tag, using the adapter, position, binding and text captured when
 * the row was bound. It records the tap with ClickTracker, then calls the adapter's item listener
 * only if the tapped position differs from adapter.selectedPosition.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.ui.binding.ItemHomeCategoryTagBinding;

public final class CategoryTagClickListener implements View.OnClickListener {
    public final CategoryTagAdapter adapter;
    public final int position;
    public final ItemHomeCategoryTagBinding binding;
    public final String tagText;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        int position = this.position;
        CategoryTagAdapter adapter = this.adapter;
        // A tap on the tag already selected is dropped, so the listener is not called again for
        // the same tag.
        if (position != adapter.selectedPosition) {
            BaseRecyclerAdapter.OnItemClickListener<ItemHomeCategoryTagBinding, String> listener = adapter.listener;
            // The adapter's listener may be unset, and then the tap is only tracked.
            if (listener != null) {
                listener.onItemClick(view, this.binding, this.tagText, position);
            }
        }
    }

    public CategoryTagClickListener(CategoryTagAdapter adapter, int position, ItemHomeCategoryTagBinding binding, String tagText) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
        this.tagText = tagText;
    }
}
