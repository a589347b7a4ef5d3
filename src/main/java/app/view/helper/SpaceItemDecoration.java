/*
 * Item decoration that adds the SpaceRecyclerView's space above the items in the first row and
 * below the items in the last row. The span count is worked out once from the layout manager and
 * cached on the SpaceRecyclerView, with 0 meaning not yet known.
 */
package app.view.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final SpaceRecyclerView recyclerView;

    public SpaceItemDecoration(SpaceRecyclerView spaceRecyclerView) {
        this.recyclerView = spaceRecyclerView;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        SpaceRecyclerView spaceRecyclerView = this.recyclerView;
        // Grid and staggered-grid managers supply their span count, and any other manager counts
        // as one column. The cached value is not updated if the layout manager later changes.
        if (spaceRecyclerView.spanCount == 0) {
            spaceRecyclerView.spanCount = 1;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                this.recyclerView.spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                this.recyclerView.spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
        }
        // getChildAdapterPosition returns NO_POSITION (-1) for a view without an adapter position.
        // Since -1 is less than spanCount, such a view also gets top space.
        if (recyclerView.getChildAdapterPosition(view) < this.recyclerView.spanCount) {
            // 第一项头部加上间隔
            rect.top = this.recyclerView.space;
        } else if (recyclerView.getAdapter() != null) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter2 = recyclerView.getAdapter();
            Intrinsics.checkNotNull(adapter2);
            Intrinsics.checkNotNullExpressionValue(adapter2, "parent.adapter!!");
            // The check is true for the last spanCount positions: 10 items with 3 spans give
            // bottom space to positions 7, 8 and 9. Because of the else-if, an item in the first
            // row gets no bottom space even if it is also in the last row, as with 2 items in 3
            // spans.
            if (childAdapterPosition > (adapter2.getItemCount() - this.recyclerView.spanCount) - 1) {
                rect.bottom = this.recyclerView.space;
            }
        }
    }
}
