/*
 * Click handler for a chapter row's download icon in DownloadComicListAdapter. It logs the view
 * through ClickTracker, then passes the view, row binding, ChapterList and the index captured at
 * bind time to the adapter's item listener, looked up at click time. Without a listener only the
 * tracking happens.
 */
package app.download.holder;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.ui.binding.ToolbarItemBinding;

import com.fendedex.comic.mvvm.model.bean.ChapterList;

public final class ChapterItemClickListener implements View.OnClickListener {
    public final DownloadComicListAdapter adapter;

    public final ToolbarItemBinding binding;

    public final ChapterList chapter;

    public final int position;

    public ChapterItemClickListener(DownloadComicListAdapter downloadComicListAdapter, ToolbarItemBinding toolbarItemBinding, ChapterList chapterList, int i) {
        this.adapter = downloadComicListAdapter;
        this.binding = toolbarItemBinding;
        this.chapter = chapterList;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        BaseRecyclerAdapter.OnItemClickListener<ToolbarItemBinding, ChapterList> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.chapter, this.position);
        }
    }
}
