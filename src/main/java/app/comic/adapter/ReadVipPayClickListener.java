/*
 * Click handler for a purchase card. It records the click with ClickTracker, then gives the view,
 * binding, pay item and bind-time position to PayItemAdapter's item listener when one is set. The
 * selection state is not touched here.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.OrderItemBinding;
import app.track.ClickTracker;

import com.fendedex.comic.mvvm.model.bean.PayItem;

public final class ReadVipPayClickListener implements View.OnClickListener {
    public final PayItemAdapter adapter;
    public final OrderItemBinding binding;
    public final PayItem payItem;
    /**
     * The bind-time index, passed through unchanged.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        BaseRecyclerAdapter.OnItemClickListener<OrderItemBinding, PayItem> listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, payItem, position);
        }
    }

    public ReadVipPayClickListener(PayItemAdapter adapter, OrderItemBinding binding, PayItem payItem, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.payItem = payItem;
        this.position = position;
    }
}
