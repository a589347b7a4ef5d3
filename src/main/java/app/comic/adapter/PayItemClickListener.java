/*
 * Forwards a tapped wallet recharge option to the item click listener stored on WalletAdapter. It
 * passes the binding, PayItem and position captured at bind time, after reporting the tap to
 * ClickTracker.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.FrameTextBinding;

import com.fendedex.comic.mvvm.model.bean.PayItem;

import app.track.ClickTracker;

public final class PayItemClickListener implements View.OnClickListener {
    public final WalletAdapter adapter;
    public final FrameTextBinding binding;
    public final PayItem payItem;
    public final int position;

    public PayItemClickListener(WalletAdapter adapter, FrameTextBinding binding, PayItem payItem, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.payItem = payItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // Looked up on each tap, so a listener attached later is still honoured; with none set,
        // the tap is only tracked.
        BaseRecyclerAdapter.OnItemClickListener<FrameTextBinding, PayItem> listener = (BaseRecyclerAdapter.OnItemClickListener<FrameTextBinding, PayItem>) this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, this.binding, this.payItem, this.position);
        }

    }
}
