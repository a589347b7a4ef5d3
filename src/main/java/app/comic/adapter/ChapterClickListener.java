/*
 * Forwards a tap on one catalog row to the owning adapter's item listener, passing the binding,
 * chapter and position captured when the row was bound.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.CardItemBinding;

import app.track.ClickTracker;

import com.fendedex.comic.mvvm.model.bean.ChapterList;

public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterCatalogAdapter adapter;
    public final CardItemBinding binding;
    public final ChapterList chapter;
    public final int position;

    public ChapterClickListener(ChapterCatalogAdapter chapterCatalogAdapter, CardItemBinding cardItemBinding, ChapterList chapterList, int i) {
        this.adapter = chapterCatalogAdapter;
        this.binding = cardItemBinding;
        this.chapter = chapterList;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // The listener is read from the adapter when the tap happens, so one set after binding
        // still receives it; while it is null the tap is only tracked.
        BaseRecyclerAdapter.OnItemClickListener<CardItemBinding, ChapterList> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.chapter, this.position);
        }
    }
}
