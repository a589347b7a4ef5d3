/*
 * Keeps the reader in step with list scrolling. It shows the scroll indicator when a fling starts
 * settling and hides it when scrolling stops. On every scroll step, it reports the first visible
 * item to the activity as the current read position.
 */
package app.comic.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;

import kotlin.jvm.internal.Intrinsics;

public final class ComicReadScrollListener extends RecyclerView.OnScrollListener {
    public final ComicReadActivityV2 activity;

    public ComicReadScrollListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // State 0 is SCROLL_STATE_IDLE and 2 is SCROLL_STATE_SETTLING; state 1, dragging, leaves
        // the indicator as it is.
        if (i != 0) {
            if (i == 2) {
                ComicReadActivityV2.getBinding(this.activity).scrollIndicator.show();
            }
        } else {
            ComicReadActivityV2.getBinding(this.activity).scrollIndicator.hide();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        try {
            LinearLayoutManager linearLayoutManager = this.activity.layoutManager;
            if (linearLayoutManager != null) {
                int i3 = linearLayoutManager.findFirstVisibleItemPosition();
                // Any Exception from the layout manager or the position update is caught here and
                // does not propagate out of the scroll callback.
                this.activity.updateReadPosition(i3, true);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
